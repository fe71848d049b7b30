/*
 * Loads the charges and comments from two server lists into a RecyclerView and a ListView, and
 * tracks the tapped charge and the chosen payment method in fields. The pay button posts an order
 * built from them. The charge list is filled only by the first request's callback, and the
 * selection index points into that list, so a press before the list arrives gets the empty-list
 * message. The answer's paid flag picks the message shown.
 */
package com.weldavia.tkworld.view.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weldavia.tkworld.R;
import com.weldavia.tkworld.bean.ChargeBean;
import com.weldavia.tkworld.bean.CommentBean;
import com.weldavia.tkworld.bean.OrderBean;
import com.weldavia.tkworld.databinding.ActivityMemberBinding;
import com.weldavia.tkworld.utils.DataUtils;
import com.weldavia.tkworld.utils.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Membership page: the charges and comments from the server, the payment choice and the order.
 * The payment itself is not made here: the server records the order and answers whether it was
 * paid.
 */
public class MemberActivity extends AppCompatActivity {

    private ActivityMemberBinding binding;
    /**
     * Filled once from api/charge in server order. The adapter and the pay button both read it, so
     * its indices are the row positions.
     */
    private final List<ChargeBean> charges = new ArrayList<>();
    /**
     * Row index into charges of the highlighted charge; it starts at the first row and changes
     * only on a row tap.
     */
    private int selectedCharge = 0;
    /**
     * Either wx or zfb, set only through choosePayment and sent with the order.
     */
    private String payment = "wx";
    /**
     * An empty string when no user is stored, which leaves the trade number as the timestamp
     * alone.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userId = getSharedPreferences("NB_FIRST_START", MODE_PRIVATE).getString("USER_ID", "");
        binding.memberUserid.setText("用户ID：" + userId);
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ChargeAdapter chargeAdapter = new ChargeAdapter();
        binding.recyclerview.setAdapter(chargeAdapter);
        // Each object needs id, title, newPrice, price and description. A missing key stops
        // parsing through an unchecked exception before the adapter is told of new rows.
        DataUtils.get("api/charge", new DataUtils.HttpCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        charges.add(new ChargeBean(object.getString("id"), object.getString("title"), object.getString("newPrice"),
                                object.getString("price"), object.getString("description")));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                chargeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(IOException e) {
                // On failure the charge list stays empty, and the pay button refuses to order.
                e.printStackTrace();
            }
        });

        // The comment list gets a fresh adapter for each answer, keeping only each object's
        // content field.
        DataUtils.get("api/comment", new DataUtils.HttpCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                List<CommentBean> comments = new ArrayList<>();
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        comments.add(new CommentBean(jsonArray.getJSONObject(i).getString("content")));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Layout id 0 is never inflated, because getView is overridden and inflates the
                // comment row itself.
                binding.lvComment.setAdapter(new ArrayAdapter<CommentBean>(MemberActivity.this, 0, comments) {
                    @NonNull
                    @Override
                    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                        // Inflates only when the list has no recycled row to reuse; recycled rows
                        // just get new text.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_comment, parent, false);
                        }
                        ((TextView) convertView.findViewById(R.id.tv_comment_content)).setText(getItem(position).getContent());
                        return convertView;
                    }
                });
            }

            @Override
            public void onFailure(IOException e) {
                e.printStackTrace();
            }
        });

        binding.llWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayment("wx");
            }
        });
        binding.llZfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayment("zfb");
            }
        });
        // Sets the tick images to match the wx default of the payment field before any tap.
        choosePayment("wx");

        binding.btnStartPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards selectedCharge, which is 0 even when no charge has loaded, against
                // indexing an empty list.
                if (charges.isEmpty()) {
                    Toast.makeText(MemberActivity.this, "暂无可购买的套餐", Toast.LENGTH_SHORT).show();
                    return;
                }
                ChargeBean charge = charges.get(selectedCharge);
                // The trade number is the user id followed by the current milliseconds: user 42 at
                // 5000 ms gives 425000.
                String tradeNo = userId + System.currentTimeMillis();
                OrderBean order = new OrderBean(userId, tradeNo, charge.getTitle(), charge.getNewPrice(), payment);
                // The order carries the user, the trade number, the charge title, the new price
                // and the payment method.
                HttpUtils.getInstance().post(HttpUtils.BASE_URL + "api/addorder", order, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Stays false unless a successful response has a JSON body with paid set
                        // to true. A non-2xx code, an unreadable body, bad JSON or a missing paid
                        // field all show the not-completed message.
                        boolean paid = false;
                        if (response.isSuccessful()) {
                            try {
                                paid = new JSONObject(response.body().string()).optBoolean("paid", false);
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Toast.makeText(MemberActivity.this, paid ? "支付成功" : "支付未完成", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network or conversion failure is reported the same way as an unpaid
                        // order.
                        Toast.makeText(MemberActivity.this, "支付未完成", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Records the method, then sets the tick image on the chosen option and the cross on the
     * other; any string other than wx or zfb crosses both.
     */
    private void choosePayment(String payment) {
        this.payment = payment;
        binding.llWxPayImg.setImageResource("wx".equals(payment) ? R.drawable.dui : R.drawable.cuo);
        binding.llZfbPayImg.setImageResource("zfb".equals(payment) ? R.drawable.dui : R.drawable.cuo);
    }

    /**
     * Binds charges as rows and highlights the row at selectedCharge. A tap moves the highlight by
     * storing its position and rebinding every row.
     */
    private class ChargeAdapter extends RecyclerView.Adapter<ChargeAdapter.ChargeHolder> {

        @NonNull
        @Override
        public ChargeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChargeHolder(LayoutInflater.from(MemberActivity.this).inflate(R.layout.item_mem_charge, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChargeHolder holder, final int position) {
            ChargeBean charge = charges.get(position);
            holder.tvTitle.setText(charge.getTitle());
            holder.tvNewPrice.setText(charge.getNewPrice());
            holder.tvPrice.setText(charge.getPrice());
            holder.tvDescription.setText(charge.getDescription());
            // Each bind sets the background both ways, because a recycled holder may still carry
            // the highlight of its earlier row.
            holder.itemView.setBackgroundResource(position == selectedCharge ? R.color.colortheme : R.color.white);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; notifyDataSetChanged then rebinds
                    // all rows so the old highlight is cleared.
                    selectedCharge = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return charges.size();
        }

        class ChargeHolder extends RecyclerView.ViewHolder {
            final TextView tvTitle;
            final TextView tvNewPrice;
            final TextView tvPrice;
            final TextView tvDescription;

            ChargeHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvNewPrice = itemView.findViewById(R.id.tv_new_price);
                tvPrice = itemView.findViewById(R.id.tv_price);
                tvDescription = itemView.findViewById(R.id.tv_charge_description);
            }
        }
    }
}
