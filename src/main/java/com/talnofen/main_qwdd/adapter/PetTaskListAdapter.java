/*
 * Binds pet tasks to rows with a title, a subtitle, a URL-loaded icon and an action button. The
 * button's text, background and enabled state follow the task status, and button taps go to the
 * adapter's child-click listener.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.PetItemEntity;
import com.support.mvp.http.imageloader.ImageLoaderManager;

public class PetTaskListAdapter extends BaseQuickAdapter<PetItemEntity, BaseViewHolder> {

    private Context context;

    public PetTaskListAdapter(Context context) {
        super(R.layout.item_pettasklist);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PetItemEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_subtitle = helper.getView(R.id.tv_subtitle);
        ImageView img_zjb = helper.getView(R.id.img_zjb);
        TextView tv_btn = helper.getView(R.id.tv_btn);
        tv_title.setText(item.getTitle());
        tv_subtitle.setText(item.getSubtitle());
        ImageLoaderManager.getInstance().displayBackground(img_zjb, item.getIcon());
        // "WAIT" shows the entity's own button text and stays tappable. "COMPLETE" disables the
        // button with a fixed done label. "UNCLAIMED" shows a claim label on the pending
        // background. A null status throws NullPointerException in this switch, and any other
        // status leaves the button untouched.
        switch (item.getStatus()) {
            case "WAIT":
                tv_btn.setEnabled(true);
                tv_btn.setText(item.getButStr());
                tv_btn.setBackgroundResource(R.drawable.hdz_item_btn_bg);
                break;
            case "COMPLETE":
                tv_btn.setEnabled(false);
                tv_btn.setText("已完成");
                tv_btn.setBackgroundResource(R.drawable.hdz_item_btn_bg_unable);
                break;
            case "UNCLAIMED":
                tv_btn.setEnabled(true);
                tv_btn.setText("待领取");
                tv_btn.setBackgroundResource(R.drawable.task_dailingqu);
                break;
        }
        // The listener is registered even for completed tasks, but a disabled button does not
        // deliver clicks.
        helper.addOnClickListener(R.id.tv_btn);
    }

}
