/*
 * Shows one category of the user's coupons, chosen by argument p1 (unused, expired or used), as a
 * RecyclerView. The list's first row is an exchange entry for promo codes; when the ticket list
 * argument is empty, a single empty-state view is shown instead. TicketAdapter maps each ticket's
 * type to a row layout, and HnbViewHolder fills the rows and routes clicks either to the
 * coupon-code dialog or to the registered OnRecyclerItemListener. The dialog calls back into
 * onButtonClick, which sends the code and, on success, asks the host AtMyTicket to refresh.
 * Because of the exchange row, ticket i sits at adapter position i+1.
 */
package com.albetix.migrate.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.profile.AtMyTicket;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.dialog.CouponCodeDialog;
import com.albetix.migrate.dialog.DialogType;
import com.albetix.migrate.dialog.MyDialogForTicket;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.OnButonClickListener;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.model.TicketInfo;
import com.albetix.migrate.service.RSAHelper;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FragForTicket extends Fragment implements OnButonClickListener {

    /**
     * Receives taps on usable tickets; it stays null until setOnRecyclerItemListener is called,
     * and while null, onClick ignores ticket taps.
     */
    private OnRecyclerItemListener mListener;
    /**
     * Created on the first showCouponCodeDialog and set back to null after a dismiss, so the next
     * show builds a fresh dialog.
     */
    private CouponCodeDialog exchangeDialog;

    /**
     * Tickets for this tab, copied from argument p2 in onCreateView; adapter position p shows
     * dataList.get(p-1).
     */
    private List<TicketInfo.Ticket> dataList = new ArrayList<>();
    /**
     * Row view-type codes for the exchange row and the empty-state row, kept apart from ticket
     * types 1 and 2, which getItemViewType parses from each ticket.
     */
    private final int EXCHANGE_TICKET = 3;
    private final int NO_TICKET = 4;

    /**
     * Category from argument p1. It is compared with TICKET_UNUSED, TICKET_EXPIRED and TICKET_USED
     * to set the empty text, grey out rows and enable row clicks.
     */
    private String ticketType;
    private RecyclerView recycler;

    public FragForTicket() {
    }

    /**
     * p1 is the ticket category and p2 the ticket list; onCreateView reads both from this bundle,
     * so an instance built with the bare constructor has no arguments to read.
     */
    public static FragForTicket newInstance(String p1, ArrayList<TicketInfo.Ticket> p2) {
        FragForTicket hnbFragment = new FragForTicket();
        Bundle args = new Bundle();
        args.putString("p1", p1);
        args.putSerializable("p2", p2);
        hnbFragment.setArguments(args);
        return hnbFragment;
    }

    public void setOnRecyclerItemListener(OnRecyclerItemListener listener){
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clearing before addAll keeps tickets from doubling when the view is created again for
        // the same fragment instance.
        ticketType = getArguments().getString("p1");
        if (getArguments().getSerializable("p2") != null) {
            dataList.clear();
            dataList.addAll((List<TicketInfo.Ticket>) getArguments().getSerializable("p2"));
        }

        recycler = (RecyclerView) inflater.inflate(R.layout.recyclerview_ticket, container, false);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));// 布局管理器。
        recycler.setItemAnimator(new DefaultItemAnimator());// 设置Item增加、移除动画
        recycler.setPadding(0, 0, 0, 10);//最后一个item和父布局底部留有空间，效果和边距一样
        recycler.setHasFixedSize(false);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        ButterKnife.bind(this,recycler);

        // With no tickets the recycler is not returned; an empty-state layout is shown instead,
        // and its exchange row opens the same coupon-code dialog.
        if (dataList.size() == 0) {
            View view = View.inflate(BasicApplication.getContext(),
                    R.layout.ticket_none, null);
            final TextView tv_no_ticket = (TextView) view.findViewById(R.id.tv_no_ticket);
            View rl_exchange_ticket = view.findViewById(R.id.rl_exchange_ticket);
            rl_exchange_ticket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCouponCodeDialog();
                }
            });

            // All three known categories set the same without_ticket text; any other category
            // keeps the layout's own text.
            if (ticketType.equals(TicketInfo.TICKET_UNUSED)) {
                tv_no_ticket.setText(getString(R.string.without_ticket));
            } else if (ticketType.equals(TicketInfo.TICKET_EXPIRED)) {
                tv_no_ticket.setText(getString(R.string.without_ticket));
            } else if (ticketType.equals(TicketInfo.TICKET_USED)) {
                tv_no_ticket.setText(getString(R.string.without_ticket));
            }

            return view;
        } else {
            return recycler;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the recycler field assigned in onCreateView, so that call must come first; the
        // adapter reads dataList and ticketType directly rather than copying them.
        TicketAdapter adapter = new TicketAdapter();
        recycler.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    class TicketAdapter extends RecyclerView.Adapter<HnbViewHolder> {

        /**
         * Example: two tickets typed "1" and "2" give types 3, 1, 2 for positions 0, 1, 2. With no
         * tickets, position 1 gets NO_TICKET. A non-numeric ticket type throws
         * NumberFormatException.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) return EXCHANGE_TICKET;
            return dataList.size() > 0 ? Integer.parseInt(dataList.get(position-1).getType()) : NO_TICKET;
        }

        @Override
        public HnbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Types 1 and 2 choose the plain and discount ticket layouts. Every code other than
            // these and EXCHANGE_TICKET falls through to the empty-state layout, including
            // NO_TICKET and any other parsed type.
            if (viewType ==  1) view = View.inflate(BasicApplication.getContext(), R.layout.ticket_item, null);
            else if (viewType ==  2) view = View.inflate(BasicApplication.getContext(), R.layout.ticket_item_discount, null);
            else if (viewType ==  EXCHANGE_TICKET) view = View.inflate(BasicApplication.getContext(), R.layout.exchange_ticket, null);
            else {
                view = View.inflate(BasicApplication.getContext(),
                        R.layout.ticket_none, null);
                final TextView tv_no_ticket = (TextView) view.findViewById(R.id.tv_no_ticket);
                if (ticketType.equals(TicketInfo.TICKET_UNUSED)) {
                    tv_no_ticket.setText(getString(R.string.without_ticket));
                } else if (ticketType.equals(TicketInfo.TICKET_EXPIRED)) {
                    tv_no_ticket.setText(getString(R.string.without_ticket));
                } else if (ticketType.equals(TicketInfo.TICKET_USED)) {
                    tv_no_ticket.setText(getString(R.string.without_ticket));
                }
            }
            HnbViewHolder holder = new HnbViewHolder(view, ticketType);
            return holder;
        }

        @Override
        public void onBindViewHolder(HnbViewHolder holder, int position) {
            // Marks the holder non-recyclable, so RecyclerView does not reuse it at another
            // position and the colours and listeners set in setData are never carried over.
            holder.setIsRecyclable(false);
            if (position == 0) {
                holder.setDataForExchange(position);
                return;
            }
            // Only type 1 and 2 rows are filled; exchange and empty-state rows have null bound
            // fields and are left as inflated.
            if (dataList.size() > 0 && (holder.getItemViewType() == 1 || holder.getItemViewType() == 2))
            holder.setData(dataList.get(position-1));
        }

        @Override
        public int getItemCount() {
            // Example: three tickets give 4 rows (exchange row plus each ticket); an empty list
            // gives 2, the exchange row and one empty-state row.
            return dataList.size() > 0 ? dataList.size()+1 : 2;
        }
    }

    /**
     * One holder class serves every row type; its ButterKnife fields are set only for ticket rows,
     * so setData must only be called for types 1 and 2.
     */
    class HnbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.fl_container)
        FrameLayout fl_container;
        @BindView(R.id.vv_backgroud)
        View vv_backgroud;
        @BindView(R.id.tv_ticket_type)
        TextView tv_ticket_type;
        @BindView(R.id.tv_rmb_logo)
        TextView tv_rmb_logo;
        @BindView(R.id.tv_ticket_price)
        TextView tv_ticket_price;
        @BindView(R.id.tv_use_pro)
        TextView tv_use_pro;
        @BindView(R.id.tv_use_desc)
        TextView tv_use_desc;
        @BindView(R.id.tv_for_app)
        TextView tv_for_app;
        @BindView(R.id.tv_valid_date)
        TextView tv_valid_date;
        @BindView(R.id.iv_ticket_out_date)
        ImageView iv_ticket_out_date;
        @BindView(R.id.tv_right_1)
        TextView tv_right_1;


        public HnbViewHolder(View itemView, String itemType) {
            super(itemView);
            // Skips binding, leaving every field null, when the row's id is rl_none_root or its
            // root view's id is rl_exchange_ticket.
            if (itemView.getId() == R.id.rl_none_root ||
                    itemView.getRootView().getId() == R.id.rl_exchange_ticket) return;
            ButterKnife.bind(this, itemView);
            // Only unused tickets get a container click listener, so expired and used rows ignore
            // taps.
            if (itemType.equals(TicketInfo.TICKET_UNUSED))
                fl_container.setOnClickListener(this);
        }

        public void setData(TicketInfo.Ticket data) {
            tv_for_app.setText(data.getPlatform());
            tv_use_pro.setText(data.getSuitName());
            tv_use_desc.setText(data.getDescribe());
            // Quotas longer than four characters switch to the smaller ticket_textsize_money2
            // dimension, applied in pixels; shorter ones keep the layout's size.
            if (data.getQuota().length() > 4) tv_ticket_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.ticket_textsize_money2));
            tv_ticket_price.setText(data.getQuota());
            tv_right_1.setText(data.getSuitTitle());
            tv_valid_date.setText(data.getStarttime() + " - " + data.getEndtime());
            // Both expiring branches show the out-date icon and red text; a new ticket that is not
            // expiring shows the new-ticket icon; otherwise the icon is made invisible and keeps
            // its space.
            if(data.getExpiring().equals("1") && data.getIsNew().equals("1")){
                iv_ticket_out_date.setVisibility(View.VISIBLE);
                iv_ticket_out_date.setImageResource(R.mipmap.ic_out_date);
                String expiringDay = data.getExpiring_day();
                String str = data.getEndtime()+"到期(仅剩"+expiringDay+"天)";
                // Example: for a ten-character end time and expiringDay "3", str has 18
                // characters, and the bounds passed are 12 (the index of the opening parenthesis)
                // and 18 (its full length).
                UtilUI.setTextColorAndStyle(str, Color.parseColor("#FF3333"), data.getEndtime().length()+2,
                        data.getEndtime().length()+expiringDay.length()+7, tv_valid_date,0);
            } else if(!data.getIsNew().equals("1") && data.getExpiring().equals("1")){
                iv_ticket_out_date.setVisibility(View.VISIBLE);
                iv_ticket_out_date.setImageResource(R.mipmap.ic_out_date);
                String expiringDay = data.getExpiring_day();
                String str = data.getEndtime()+"到期(仅剩"+expiringDay+"天)";
                UtilUI.setTextColorAndStyle(str, Color.parseColor("#FF3333"), data.getEndtime().length()+2,
                        data.getEndtime().length()+expiringDay.length()+7, tv_valid_date,0);
            } else if(!data.getExpiring().equals("1") && data.getIsNew().equals("1")){
                iv_ticket_out_date.setVisibility(View.VISIBLE);
                iv_ticket_out_date.setImageResource(R.mipmap.ic_new_ticket);
            } else {
                iv_ticket_out_date.setVisibility(View.INVISIBLE);
            }

            // Expired and used tickets are greyed out and lose the status icon, overriding what
            // the expiring and new flags set above.
            if (ticketType.equals(TicketInfo.TICKET_EXPIRED)) {
                vv_backgroud.setBackgroundColor(getResources().getColor(R.color.gray));
                tv_rmb_logo.setTextColor(getResources().getColor(R.color.gray));
                tv_ticket_price.setTextColor(getResources().getColor(R.color.gray));
                tv_ticket_type.setTextColor(Color.parseColor("#88000000"));
                iv_ticket_out_date.setVisibility(View.INVISIBLE);
            } else if (ticketType.equals(TicketInfo.TICKET_USED)) {
                vv_backgroud.setBackgroundColor(getResources().getColor(R.color.gray));
                tv_rmb_logo.setTextColor(getResources().getColor(R.color.gray));
                tv_ticket_price.setTextColor(getResources().getColor(R.color.gray));
                tv_ticket_type.setTextColor(Color.parseColor("#88000000"));
                iv_ticket_out_date.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * The exchange row's whole item view gets the click listener, unlike ticket rows, which
         * listen only on fl_container.
         */
        public void setDataForExchange(int position) {
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A view with id rl_exchange_ticket opens the coupon-code dialog; any other click is
            // treated as a tap on a ticket.
            if (view.getId() == R.id.rl_exchange_ticket) {
                showCouponCodeDialog();
            } else {
                if (mListener != null) {
                    // Subtracting one skips the exchange row at position 0.
                    TicketInfo.Ticket ticket = dataList.get(getAdapterPosition() - 1);
                    // A ticket with no jump URL but a description shows a two-button tip built
                    // from USER_TICKET_TIPS plus that description. Cancel dials
                    // hnb_offical_telephone and confirm calls UtilUI.startKeFu.
                    if(ticket.getJumpurl().isEmpty() && !ticket.getJumpdescribe().isEmpty()){
                        MyDialogForTicket dialog = MyDialogForTicket.newInstance(
                                getResources().getString(R.string.USER_TICKET_TIPS) + ticket.getJumpdescribe(),
                                DialogType.Double);
                        dialog.setOnDialogClickListener(new OnDialogClickListener() {
                            @Override
                            public void onCancleClick(Object object) {
                                DialogFactory.openDial(getActivity(), getString(R.string.hnb_offical_telephone));
                            }

                            @Override
                            public void onSureClick(Object object) {
                                UtilUI.startKeFu(getActivity(), true, "migrate");
                            }
                        });
                        dialog.show(getActivity().getFragmentManager(), "TipsDialog");
                        return;
                    }
                    // Tickets with neither URL nor description, or with isForbid "1", do nothing;
                    // the rest go to the listener with 0 as the second argument.
                    if((ticket.getJumpurl().isEmpty() && ticket.getJumpdescribe().isEmpty()) ||
                            ticket.getIsForbid().equals("1")) return;
                    mListener.onItemClickListener(ticket, 0);
                }
            }
        }
    }

    /**
     * The dialog gets this fragment as its OnButonClickListener, so its button leads to
     * onButtonClick; it is shown only while UtilUI.actIsRunning accepts the host activity.
     */
    public void showCouponCodeDialog() {
        if (exchangeDialog == null) {
            exchangeDialog = new CouponCodeDialog(getContext(), this);
        }
        if (UtilUI.actIsRunning(getActivity())) {
            exchangeDialog.show();
        }
    }

    /**
     * The field is nulled only when a dismiss actually happens; if the dialog is hidden or the
     * activity is not running, the same dialog is kept for the next show.
     */
    public void dismissCouponCodeDialog() {
        if (exchangeDialog != null && exchangeDialog.isShowing() && UtilUI.actIsRunning(getActivity())) {
            exchangeDialog.dismiss();
            exchangeDialog = null;
        }
    }

    @Override
    public void onButtonClick(Object data) {
        HttpRequest request = new HttpRequest("https://m.ticketapp.example/coupon/exchangePromoCodeApp",
                new JSONObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject t) {
                        // State 0 counts as success; any other state shows the response's data
                        // field as the toast text, and a null response shows nothing.
                        if (t != null && t.optInt("state") == 0 ) {
                            LogUtil.d("onButtonClick", "result : " + t.toString());
                            dismissCouponCodeDialog();
                            // The cast requires the host to be AtMyTicket; getActivity may return
                            // null once the fragment is detached, hence the null checks before
                            // hiding the keyboard and calling refreshData.
                            AtMyTicket activity = (AtMyTicket) getActivity();
                            if (activity != null) {
                                UtilUI.hideKeyboard(activity);
                            }
                            ToastUtil.showMessage(R.string.exchange_success);
                            if (activity != null) {
                                activity.refreshData();
                            }

                        } else if (t != null) {
                            ToastUtil.showMessage(t.optString("data"));
                        }
                    }

                    @Override
                    public void onError(HttpException e, JSONObject t) {
                        // Every error, whatever its cause, shows only the generic network-error
                        // toast.
                        ToastUtil.showMessage(R.string.net_error_remind);
                    }
                });
        // The code passes through RSAHelper.encrypt before sending; a null code is sent as an
        // empty string without encryption.
        request.addParam("promo-code", data == null ? "" : RSAHelper.encrypt((String) data));
        request.start();
    }
}
