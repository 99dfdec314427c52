package com.jr.android.newModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the message centre: a sender header (TYPE_ONE, parent) or one of its notices (TYPE_TWO, child).
 */
public class MsgListModel implements MultiItemEntity {

    public static final Companion Companion = new Companion();

    public final int itemType;
    public final String type;
    public final ComandNotice parent;
    public final PlatformNotice child;

    public MsgListModel(int itemType, String type, ComandNotice parent, PlatformNotice child) {
        this.itemType = itemType;
        this.type = type;
        this.parent = parent;
        this.child = child;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ComandNotice getParent() {
        return parent;
    }

    public PlatformNotice getChild() {
        return child;
    }

    /** The row types, read as MsgListModel.Companion.getTYPE_ONE() / getTYPE_TWO(). */
    public static final class Companion {
        public int getTYPE_ONE() {
            return 1;
        }

        public int getTYPE_TWO() {
            return 2;
        }
    }
}
