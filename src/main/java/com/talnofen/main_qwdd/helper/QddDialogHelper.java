/*
 * Builds the app's dialogs with static methods: the first-launch agreement prompt, a plain title
 * and text dialog, a task-finish DialogFragment and a nickname editor. The agreement dialog turns
 * two fixed spans of its text into links. The URLs come from a StartEntity stored in KVStorage,
 * and the dialog records acceptance back to KVStorage. The task-finish dialog is passed its data
 * through a Bundle and replaces any earlier instance under the same fragment tag. The nickname
 * dialog hands non-empty input to a NicknameDialogListener.
 */
package com.talnofen.main_qwdd.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.TaskFinishDialogFragment;
import com.talnofen.main_qwdd.ui.home.HomeActivity;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.utils.ArmsUtils;

/**
 * 对话框帮助类
 */
public final class QddDialogHelper {
    private QddDialogHelper() {
        // Throwing here makes the class non-instantiable even through reflection, so only the
        // static methods are usable.
        throw new AssertionError();
    }


    /**
     * 首次打开App用户协议
     */
    public static void agreementDialog(final Context context, DialogInterface.OnClickListener clickListener) {
        // Inflated with a null root because the AlertDialog supplies the window that hosts the
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.agreement_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        TextView mCancelBtn = view.findViewById(R.id.dialog_cancel_btn);
        TextView mSureBtn = view.findViewById(R.id.dialog_sure_btn);
        TextView mTitle = view.findViewById(R.id.dialog_title);
        TextView mContent = view.findViewById(R.id.dialog_content);

        String agreementText = "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        SpannableString spanStr = new SpannableString(agreementText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff5da854"));
        // Offsets are char indices into agreementText. 4 to 10 covers 《用户协议》 and 11 to 17 covers 《隐私政策》. Any
        // edit to the text must move these offsets and the clickable ones below.
        spanStr.setSpan(colorSpan, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), 11, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Read once while the dialog is built, and both link handlers below use this snapshot
        // rather than re-reading storage.
        StartEntity startEntity = KVStorage.getDefault().getParcelable("qwdd_startinfo", StartEntity.class, null);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The cast requires context to be an Activity whenever a link is tapped.
                ARouterManager.gotoWebviewActivity(((Activity) context), "用户协议", startEntity.getUserAgreement());
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouterManager.gotoWebviewActivity(((Activity) context), "隐私政策", startEntity.getUserPrivacyStatement());
            }
        };


        // The clickable spans reuse the exact ranges of the colour spans, so the coloured text and
        // the tappable text line up.
        spanStr.setSpan(userAgreementSpan, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(privacyPolicySpan, 11, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        mContent.setText(spanStr);
        // Without LinkMovementMethod the TextView does not send taps to ClickableSpan, and the
        // links would be inert.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining while hosted by HomeActivity closes that activity; from any other
                // context it only dismisses the dialog.
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).finish();
                }
            }
        });
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Acceptance is stored under "agreement_info" only on this path; cancelling stores
                // nothing.
                KVStorage.getDefault().saveBoolean("agreement_info", true);
            }
        });
        // Back presses and outside touches cannot close the dialog, so the user must choose one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Both buttons only dismiss the dialog; the OnClickListener argument is not attached to
     * either.
     */
    public static void basicDialog(Context context, String title, String content, DialogInterface.OnClickListener clickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.basic_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        TextView mCancelBtn = view.findViewById(R.id.dialog_cancel_btn);
        TextView mSureBtn = view.findViewById(R.id.dialog_sure_btn);
        TextView mTitle = view.findViewById(R.id.dialog_title);
        TextView mContent = view.findViewById(R.id.dialog_content);
        mTitle.setText(title);
        mContent.setText(content);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Convenience overload that passes no request body and no button listener.
     */
    public static void taskFinishDialog(FragmentActivity activity, String code, String extraData) {
        taskFinishDialog(activity, code, extraData, null, null);
    }


    /**
     * 任务完成对话框
     */
    public static void taskFinishDialog(FragmentActivity activity, String code, String extraData, RequestTaskFinishBody requestTaskFinishBody, TaskFinishDialogFragment.BtnClickListener clickListener) {
        // The fragment reads its inputs from the Bundle keys "code", "extra_data" and "obj"; the
        // listener is set directly on the instance.
        TaskFinishDialogFragment dialog = new TaskFinishDialogFragment();
        dialog.setBtnClickListener(clickListener);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("extra_data", extraData);
        bundle.putSerializable("obj", requestTaskFinishBody);
        dialog.setArguments(bundle);

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = "tag";
        // Any fragment already under "tag" is removed in its own committed transaction first, so
        // only one task-finish dialog is attached. A fresh transaction is started afterward
        // because a committed one cannot be reused.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            ft.remove(fragment).commitAllowingStateLoss();
            ft = fm.beginTransaction();
        }
        // Placing the add on the back stack lets a back press pop the dialog.
        ft.addToBackStack(null);
        // commitAllowingStateLoss lets this run after the activity has saved its state, at the
        // cost of the transaction being lost if that state is restored.
        ft.add(dialog, tag).commitAllowingStateLoss();

    }


    /**
     * 修改昵称对话框
     */
    public static void editNicknameDialog(Context context, final NicknameDialogListener listener) {
        // Uses the support-library AlertDialog with a bare EditText as its only content view.
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        final EditText editText = new EditText(context);
        editText.setPadding(10, 10, 10, 10);
        editText.setGravity(Gravity.CENTER);
        editText.setBackgroundResource(R.drawable.edit_bg);
        builder.setView(editText);
        builder.setMessage("修改昵称")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newName = editText.getText().toString();
                        // Empty input only shows a snackbar, and the positive button closes the
                        // dialog either way, so the user must reopen it to retry.
                        if (TextUtils.isEmpty(newName)) {
                            ArmsUtils.snackbarText("请输入新的昵称");
                        } else {
                            listener.getNewNickname(newName);
                        }

                    }
                })
                .setNegativeButton("取消", null);

        //创建并弹出dialog
        android.support.v7.app.AlertDialog dialog = builder.create();
        //显示dialog
        dialog.show();
    }

    /**
     * Receives the entered nickname, which is never empty when called from editNicknameDialog.
     */
    public interface NicknameDialogListener {
        void getNewNickname(String newNickname);
    }


}
