/*
 * Zero-argument callback that sends the quqian/self_wallet request with the ObtainClickHandler's
 * activity as binder. FriendListRequestCallback handles the reply and then refreshes the friend
 * list.
 */
package app.valnefen.ad;

import org.alnotia.http.HttpRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletRequestAction extends Lambda implements Function0 {

    public final ObtainClickHandler callbacks;

    public WalletRequestAction(ObtainClickHandler callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke() {
        new HttpRequest.RequestBuilder("quqian/self_wallet").binder(this.callbacks.activity).enqueue(new FriendListRequestCallback(this));
        return Unit.INSTANCE;
    }
}
