/*
 * An activity-result contract that passes intent building and result parsing straight to the
 * library's StartIntentSenderForResult. Its input is an IntentSenderRequest, and its output is an
 * ActivityResult carrying the result code and the returned intent.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Kind 2 starts an IntentSender, such as a delete confirmation, for its result.
 */
public final class ResultContract extends ActivityResultContract<IntentSenderRequest, ActivityResult> {
    public final int kind;
    private final ActivityResultContracts.StartIntentSenderForResult delegate =
            new ActivityResultContracts.StartIntentSenderForResult();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    /**
     * Builds the intent through the delegate, so launching behaves exactly as
     * StartIntentSenderForResult does.
     */
    @Override
    public Intent createIntent(Context context, IntentSenderRequest input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }
}
