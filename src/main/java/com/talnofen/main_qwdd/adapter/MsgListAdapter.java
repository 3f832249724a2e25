/*
 * Binds each MsgItemEntity into an item_msg_list row. Title, content and creation date are set as
 * given, with no formatting. BaseQuickAdapter inflates the layout passed to super and calls
 * convert for each row it shows.
 */
package com.talnofen.main_qwdd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.MsgItemEntity;

/**
 * Lists messages of the message centre with title, content and time.
 */
public class MsgListAdapter extends BaseQuickAdapter<MsgItemEntity, BaseViewHolder> {

    private Context context;

    public MsgListAdapter(Context context) {
        super(R.layout.item_msg_list);
        this.context = context;
    }

    /**
     * Each text view receives the entity's string directly, so a null field shows as empty text.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MsgItemEntity item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getContent());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getCreateDate());
    }
}
