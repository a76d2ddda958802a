/*
 * Builds a custom permission dialog from an already inflated first_time_dialog view: it sizes the
 * panel to the screen, applies the app font, shows only the permissions section and sets the
 * message for the given state. All user choices go to the listener; only Close and a long press on
 * the retry button dismiss the dialog.
 */
package com.mimelix.coloring.games.preschool.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.databinding.FirstTimeDialogBinding;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

/**
 * Shows the storage permission panel of first_time_dialog (the terms part hidden) and hands its
 * buttons to the listener. state 1: first ask; state 2: asked before, with the retry button.
 */
public class PermissionDialogUtil {

    public void openDialogToSAvePhoto(View view, Activity activity, int state, PermissionDialogListener listener) {
        FirstTimeDialogBinding binding = FirstTimeDialogBinding.bind(view);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), SettingsActivity.TTF_PATH);
        int screenHeight = DisplayManager.getScreenHeight(activity);
        int screenWidth = DisplayManager.getScreenWidth(activity);
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The panel takes two thirds of the screen height and six sevenths of the width: on a
        // 1080x1920 screen that is 1280 px high and 926 px wide, with integer division.
        parms.height = screenHeight - screenHeight / 3;
        parms.width = screenWidth - screenWidth / 7;
        parms.gravity = Gravity.CENTER;

        final Dialog dialog = new Dialog(activity, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so Back and outside taps do nothing and only the buttons
        // below close it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        // The layout params are set after setContentView, once parent sits inside the dialog's
        // frame.
        binding.parent.setLayoutParams(parms);

        binding.title.setTypeface(tf);
        binding.desc.setTypeface(tf);
        binding.desc1.setTypeface(tf);
        binding.link1.setTypeface(tf);
        binding.msg.setTypeface(tf);
        binding.dialogbtnClose.setTypeface(tf);
        binding.dialogbtnRetry.setTypeface(tf);
        binding.dialogbtnNext.setTypeface(tf);

        // The terms section is hidden, so only the permission message and buttons show.
        binding.layTnc.setVisibility(View.GONE);
        binding.layPermissions.setVisibility(View.VISIBLE);
        // The retry button always reads "next", whatever the state.
        binding.dialogbtnRetry.setText(activity.getString(R.string.next));
        // A state other than 1 or 2 keeps the layout's own message text and retry button
        // visibility.
        switch (state) {
            case 1:
                binding.msg.setText(activity.getString(R.string.msg_save_coloring_pages));
                break;
            case 2:
                binding.msg.setText(activity.getString(R.string.msg_save_coloring_pages2));
                binding.dialogbtnRetry.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The privacy link leaves the dialog open.
        binding.link1.setOnClickListener(v -> listener.privacyPolicy());
        // Close tells the listener first and then dismisses.
        binding.dialogbtnClose.setOnClickListener(v -> {
            listener.onClose();
            dialog.dismiss();
        });
        // A plain tap on retry leaves the dialog open, so the listener decides what happens next.
        binding.dialogbtnRetry.setOnClickListener(v -> listener.retryClick());
        // A long press dismisses first and then calls the listener, and returning true stops a
        // normal click from also firing.
        binding.dialogbtnRetry.setOnLongClickListener(v -> {
            dialog.dismiss();
            listener.retryLongClick();
            return true;
        });

        dialog.show();
    }
}
