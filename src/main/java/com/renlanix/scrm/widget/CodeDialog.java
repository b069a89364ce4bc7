/*
 * Builds a centered, non-cancelable dialog with an image, a slide-to-verify bar, a code field and
 * save and close controls, then returns it. Each control reports to the single
 * OnClickSelectListener passed in: tapping the image, starting a slide, completing a full slide
 * and saving a code each fire a callback, while close clears the field and dismisses.
 */
package com.renlanix.scrm.widget;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.renlanix.scrm.R;
import com.renlanix.scrm.Utils.dialog.VerificationSeekBar;

public class CodeDialog {

    public static DialogPlus showAdDialog(Activity act, String ad, OnClickSelectListener click) {
        DialogPlus dialog = DialogPlus.newDialog(act)
                .setContentBackgroundResource(R.drawable.shape_email_token_back)
                .setContentHolder(new ViewHolder(R.layout.code_dialog_activity))
                .setContentWidth(-1)
                .setContentHeight(-2)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();

        View dialogView = dialog.getHolderView();
        ImageView image = dialogView.findViewById(R.id.code_img);
        ImageView close = dialogView.findViewById(R.id.iv_close);
        TextView save = dialogView.findViewById(R.id.save);
        EditText photoCode = dialogView.findViewById(R.id.photo_code);
        image.setOnClickListener(v -> {

            click.OnCLickData();
        });

        VerificationSeekBar sbProgress = dialogView.findViewById(R.id.sb_progress);
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void  onProgressChanged(SeekBar seekBar,   int progress,  boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Every new drag starts from zero with the thumb drawable set again, so a slide
                // counts only when made in one motion from the left end.
                seekBar.setProgress(0);
                sbProgress.setThumb( act.getResources().getDrawable(R.drawable.bg_seekbar_thumb));
                sbProgress.setThumbOffset(1);
                click.OnSlideStart();

            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Only a release exactly at the maximum counts; with a maximum of 100, letting go
                // at 99 sends the bar back to zero and no callback fires.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    // Slider released before reaching the end: reset it
                    seekBar.setProgress(0);
                    sbProgress.setThumb( act.getResources().getDrawable(R.drawable.bg_seekbar_thumb));
                    sbProgress.setThumbOffset(1);
                } else {
                    // A completed slide reports OnSlideEnd half a second later through a Handler
                    // on the current thread.
                    new Handler().postDelayed(() -> {
                        click.OnSlideEnd();
                    },500);
                }
            }
        });


        save.setOnClickListener(v -> {
            String code = photoCode.getText().toString().trim();
            // An empty entry moves focus back to the field, but OnSave is still called, so the
            // listener receives the empty string and must handle it.
            if (code.length() == 0) {
                photoCode.requestFocus();
            }
            click.OnSave(code);
        });

        close.setOnClickListener(v -> {
            photoCode.setText("");
            dialog.dismiss();
        });

        return dialog;
    }

    public interface OnClickSelectListener {
        void OnSave(String code);

        void OnCLickData();
        void OnSlideStart();
        void OnSlideEnd();
    }
}
