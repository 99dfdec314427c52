package com.jr.android.ui.valnefen.yyyPlus

import app.valnefen.ad.FriendListView

/** The earn screen's side of the shake contract: ShakeAdPresenter drives a Contract.View. */
interface Contract {
    interface View : FriendListView
}
