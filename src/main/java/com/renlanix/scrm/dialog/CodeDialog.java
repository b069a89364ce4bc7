/*
 * Wraps a DialogX CustomDialog around the dialog_code layout for a slide-to-verify step and an
 * image code entry. initDialog must run first: it inflates the binding, wires the image, slider,
 * save and close views to an OnClickSelectListener, and builds the dialog that showDialog and
 * refLoginCodeRes use. A full slide notifies the listener after a delay. The caller then reports
 * the server's answer through refLoginCodeRes, which shows a result thumb and either closes the
 * dialog or resets the slider. The binding b is state shared by every handler.
 */
package com.renlanix.scrm.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.DialogCodeBinding;
import com.renlanix.scrm.protocol.Data.LoginCodeResponse;

public class CodeDialog   {
    private DialogCodeBinding b;
    private CustomDialog dialog;
    private  OnClickSelectListener  listener;


    /**
     * Callbacks the host implements; each is called on the UI thread, from a view listener or a
     * delayed UI-thread task.
     */
    public interface  OnClickSelectListener{
        //验证码接口
        void OnCLickData();
        //保存
        void  OnSave(String code);
        void OnSlideStart();

        void  OnSlideEnd();

        void  onCodeOk();
    }
    public  void  initDialog( Activity activity, String imgBase64, OnClickSelectListener  listener){
        this.listener = listener;
        // With a null parent the root has no layout parameters until the dialog's custom view
        // hosts it.
        b = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_code, null, false);
        b.codeImg.setOnClickListener(view -> {
            listener.OnCLickData();
        });
        b.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Each new drag starts from zero with the plain thumb, clearing any success or
                // failure thumb left by the previous try.
                seekBar.setProgress(0);
                b.sbProgress.setThumb(ResourceUtils.getDrawable(R.drawable.bg_seekbar_thumb));
                b.sbProgress.setThumbOffset(1);
                listener.OnSlideStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                int max = seekBar.getMax();
                // Only a release exactly at max counts as a full slide; for example, with max 100,
                // letting go at 99 snaps the thumb back to 0.
                if (progress != max) {
                    seekBar.setProgress(0);
                    b.sbProgress.setThumb(ResourceUtils.getDrawable(R.drawable.bg_seekbar_thumb));
                    b.sbProgress.setThumbOffset(1);
                } else {
                    // OnSlideEnd fires 500 ms after release, on the UI thread.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        listener.OnSlideEnd();
                    }, 500);
                }
            }


        });

        b.save.setOnClickListener(view -> {
            // The text is trimmed, so a code typed with spaces around it reaches OnSave without
            // them.
            String  code = b.photoCode.getText().toString().trim();
            if(code.length() ==0){
                b.photoCode.requestFocus();
            }
            listener.OnSave(code);

        });

        b.ivClose.setOnClickListener(view -> {
            // Clearing the entered code before dismissing means the next showing starts with an
            // empty field.
            b.photoCode.setText("");
            dialog.dismiss();

        });

        dialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(b.getRoot()) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {

                    }
                }).setMaskColor(ColorUtils.getColor(R.color.black30));
    }

    public  void  showDialog(){
        // Guards against a call before initDialog; resetting first makes every showing begin with
        // the prompt text and the thumb at zero.
        if(dialog != null && b != null){
            resetSlider();
            dialog.show();
        }
    }
    public void  refLoginCodeRes(LoginCodeResponse resCode){
        if(resCode.code == 200){//成功
            b.sbProgress.setThumb(ResourceUtils.getDrawable(R.drawable.success));
            // An offset of 140 shifts the result drawable on the thumb; resetSlider puts it back
            // to 1.
            b.sbProgress.setThumbOffset(140);
            b.dragTvTips2.setText("验证成功");
            b.dragTvTips2.setTextColor(Color.parseColor("#ffffff"));
            ThreadUtils.runOnUiThreadDelayed(() -> {
                dialog.dismiss();
                listener.onCodeOk();
            }, 1000);
            return;
        }
        if(resCode.code == 412){//失败
            b.sbProgress.setThumb(ResourceUtils.getDrawable(R.drawable.fail));
            b.sbProgress.setThumbOffset(140);
            b.dragTvTips2.setText("验证失败");
            b.dragTvTips2.setTextColor(Color.parseColor("#ffffff"));
            // After one second the slider returns to its starting state so the user can slide
            // again, while the dialog stays open.
            ThreadUtils.runOnUiThreadDelayed(this::resetSlider, 1000);
            return;
        }

        // Any other code resets the slider and shows resCode.msg in a message dialog.
        resetSlider();
        MessageDialog.show("错误", resCode.msg, "确定").setOkButtonClickListener((baseDialog, v) -> {
            return false;
        });
    }


    private  void  resetSlider(){
        b.dragTvTips2.setText("请向右滑动验证");
        b.dragTvTips2.setTextColor(Color.parseColor("#4d4d4d"));
        b.sbProgress.setThumb(ResourceUtils.getDrawable(R.drawable.bg_seekbar_thumb));
        b.sbProgress.setThumbOffset(1);
        b.sbProgress.setProgress(0);
    }
}
