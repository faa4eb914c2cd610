/*
 * Requests a single runtime permission, first showing an explanation dialog when the platform says
 * a rationale is due. In that case RationaleDialog carries the request code, message and
 * permission through its arguments Bundle, and its positive button issues the same request itself.
 * Either way, the result arrives in the host activity's onRequestPermissionsResult under the given
 * request code, where isPermissionGranted can read it.
 */
package co.ralbemex.offrie.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.ralbemex.offrie.R;

public abstract class PermissionUtils {

    public static void requestPermission(final AppCompatActivity activity,
                                         final int requestId,
                                         final String permission,
                                         final String permissionMessage) {
        // This is true only after the user has denied the permission before without choosing not
        // to be asked again. On a first request it is false, and the system prompt appears
        // directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            final RationaleDialog dialog = RationaleDialog
                    .newInstance(requestId, permissionMessage, permission);
            dialog.show(activity.getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.requestPermissions(activity, new String[] {permission}, requestId);
        }
    }

    /**
     * Looks up permissionName in the parallel arrays from onRequestPermissionsResult and returns
     * whether its matching result is PERMISSION_GRANTED. A name that is absent gives false, as do
     * empty arrays, which is what a cancelled request delivers.
     */
    public static boolean isPermissionGranted(final String[] grantPermissions, final int[] grantResults,
                                              final String permissionName) {
        boolean isGranted = false;
        for (int i = 0; i < grantPermissions.length; i++) {
            if (permissionName.equals(grantPermissions[i])) {
                // Stops at the first match, so a repeated name is decided by its first occurrence.
                isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                break;
            }
        }
        return isGranted;
    }

    public static class RationaleDialog extends DialogFragment {

        private static final String PERMISSION = "permission";
        private static final String PERMISSION_MESSAGE = "permissionMessage";
        private static final String ARGUMENT_PERMISSION_REQUEST_CODE = "requestCode";
        private View rootView;
        private TextView contentView;

        private Button mNegativeButton;
        private Button mPositiveButton;

        private void bindViews() {
            contentView = rootView.findViewById(R.id.content);
            mPositiveButton = rootView.findViewById(R.id.positive_button);
            mNegativeButton = rootView.findViewById(R.id.negative_button);
        }

        /**
         * The values go into the arguments Bundle rather than fields, so they survive the fragment
         * being recreated, for example after rotation.
         */
        public static RationaleDialog newInstance(final int requestCode, final String permissionMessage,
                                                  final String permission) {
            final Bundle args = new Bundle();
            args.putInt(ARGUMENT_PERMISSION_REQUEST_CODE, requestCode);
            args.putString(PERMISSION_MESSAGE, permissionMessage);
            args.putString(PERMISSION, permission);
            final RationaleDialog dialog = new RationaleDialog();
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * bindViews must have run first, or the button fields are null. The negative button only
         * dismisses, leaving the permission unrequested. The positive button dismisses and then
         * requests with the original code, so the result reaches the hosting activity.
         */
        private void setUpListeners(final int requestCode, final String permission) {
            final RationaleDialog rationaleDialog = this;

            mNegativeButton.setOnClickListener(view -> rationaleDialog.getDialog().dismiss());

            mPositiveButton.setOnClickListener(view -> {
                rationaleDialog.getDialog().dismiss();
                ActivityCompat
                        .requestPermissions(rationaleDialog.getActivity(), new String[] {permission}, requestCode);
            });
        }

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Inflated with a null root because the AlertDialog supplies the parent once setView
            // is called.
            rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_error_with_cancel_button, null);
            final Bundle args = getArguments();
            final int requestCode = args.getInt(ARGUMENT_PERMISSION_REQUEST_CODE);
            final String permissionMessage = args.getString(PERMISSION_MESSAGE);
            final String permission = args.getString(PERMISSION);
            // bindViews and setUpListeners both need rootView, so they must stay after the
            // inflation above.
            bindViews();
            setUpListeners(requestCode, permission);
            contentView.setText(permissionMessage);
            builder.setView(rootView);
            return builder.create();
        }

        @Override
        public void onDismiss(final DialogInterface dialog) {
            super.onDismiss(dialog);
        }
    }
}
