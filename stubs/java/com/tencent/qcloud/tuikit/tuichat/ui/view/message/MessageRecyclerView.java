// Stand-in for TUIKit chat's MessageRecyclerView (IM UI kit, not served here): the messages of the open conversation as plain text rows.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import java.util.ArrayList;
import java.util.List;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;

/** Shows the texts ChatView hands it; the pop-up menu has no actions here. */
public class MessageRecyclerView extends RecyclerView {
    private OnItemClickListener onItemClickListener;
    private int selectedPosition = -1;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(texts.get(position));
            }

            @Override
            public int getItemCount() {
                return texts.size();
            }
        });
    }

    private final List<String> texts = new ArrayList<>();

    /** Replaces the shown messages. */
    public void setMessages(List<String> messages) {
        texts.clear();
        texts.addAll(messages);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The listener is stored but never called: rows get no click or long-click handling in this
     * stub, unlike TUIKit's message list, which reports them here.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void showItemPopMenu(int index, TUIMessageBean messageInfo, View view) {
    }
}
