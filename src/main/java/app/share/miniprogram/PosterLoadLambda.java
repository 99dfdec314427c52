/*
 * Applies a loaded share model to the mini-program share screen: the model is stored on the
 * activity first, then the poster image is loaded into the cover view and the data's url image
 * into the code view. The model and its data are dereferenced without checks, so both must be
 * non-null.
 */
package app.share.miniprogram;

import android.widget.ImageView;

import app.main.ViewIds;
import org.alnotia.core.image.ImageLoader2;

import com.jr.android.newModel.CommonShareModel;
import com.jr.android.ui.share.smallProgram.MiniProgramShareActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PosterLoadLambda extends Lambda implements Function1 {
    public final MiniProgramShareActivity activity;

    public PosterLoadLambda(MiniProgramShareActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        invoke((CommonShareModel) value);
        return Unit.INSTANCE;
    }

    public final void invoke(CommonShareModel it) {
        // Stored before any image load starts, so the activity holds the model even while the
        // images are still loading.
        activity.setItem(it);

        ImageLoader2.INSTANCE.loadImage(
                activity,
                it.getData().getPoster(), (ImageView) activity.findViewById(ViewIds.coverIv)
        );

        ImageLoader2.INSTANCE.loadImage(
                activity,
                it.getData().getUrl(), (ImageView) activity.findViewById(ViewIds.codeIv)
        );
    }
}
