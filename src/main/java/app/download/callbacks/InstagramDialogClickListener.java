/*
 * Routes clicks from the download screen's dialogs. choice, fixed at construction, picks the
 * handling. Choices 0 to 4 each call a different static DownloadMainFragment handler with the
 * fragment, the dialog and the pressed button index. Every other choice, negative values included,
 * dismisses the dialog and starts InstagramLoginActivity for a result with request code 200.
 * fragment.myselectedActivity serves as the intent's context.
 */
package app.download.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.at.savefromnet.activities.InstagramLoginActivity;
import com.at.savefromnet.fragments.DownloadMainFragment;

public final class InstagramDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Selects the branch in onClick; only 0 to 4 have distinct behavior.
     */
    public final int choice;
    public final DownloadMainFragment fragment;

    public InstagramDialogClickListener(DownloadMainFragment fragment, int choice)
    {
        this.choice = choice;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (choice)
        {
            case 0:
                DownloadMainFragment.onDialogClick(fragment, dialog, which);
                break;
            case 1:
                DownloadMainFragment.onAlertClick(fragment, dialog, which);
                break;
            case 2:
                DownloadMainFragment.onPromptClick(fragment, dialog, which);
                break;
            case 3:
                DownloadMainFragment.onChoiceClick(fragment, dialog, which);
                break;
            case 4:
                DownloadMainFragment.onOptionClick(fragment, dialog, which);
                break;
            // the remaining choices close the dialog and open the Instagram login screen
            case 5:
                dialog.dismiss();
                // Dismissing first closes the dialog before the login screen opens; its result
                // comes back to this fragment tagged with request code 200.
                fragment.startActivityForResult(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class), 200);
                break;
            case 6:
                dialog.dismiss();
                fragment.startActivityForResult(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class), 200);
                break;
            case 7:
                dialog.dismiss();
                fragment.startActivityForResult(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class), 200);
                break;
            case 8:
                dialog.dismiss();
                fragment.startActivityForResult(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class), 200);
                break;
            case 9:
                dialog.dismiss();
                fragment.startActivityForResult(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class), 200);
                break;
            case 10:
                dialog.dismiss();
                fragment.startActivityForResult(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class), 200);
                break;
            // Covers values above 10 and negative values with the same login launch as choices 5
            // to 10.
            default:
                dialog.dismiss();
                fragment.startActivityForResult(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class), 200);
                break;
        }
    }
}
