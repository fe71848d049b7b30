/*
 * Builds the toolbox screen: it inflates the view binding, fetches a poster entry from
 * "api/toolshow", and fills a grid with countries read from the local database. The poster is
 * loaded with Glide, and tapping it opens ToolShowActivity with the entry's link. Both the network
 * callback and the database thread return to the UI thread through activity.runOnUiThread. They
 * rely on the activity and context captured in onCreateView, so if either is null the poster is
 * never shown and the grid stays empty.
 */
package com.weldavia.tkworld.view.main.toolbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldavia.tkworld.adapter.CountryAdapter;
import com.weldavia.tkworld.adapter.CountryListAdapter;
import com.weldavia.tkworld.bean.Country;
import com.weldavia.tkworld.dao.AppDatabase;
import com.weldavia.tkworld.databinding.FragmentToolboxBinding;
import com.weldavia.tkworld.utils.DataUtils;
import com.weldavia.tkworld.view.toolshow.ToolShowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolboxFragment extends Fragment {
    private AlertDialog dialog;

    /**
     * Set in onAttach, which runs before onCreateView; the asynchronous code below uses the
     * separate context field instead.
     */
    private Context mContext;
    private Context context;
    private Activity activity;
    private AppDatabase db;
    private CountryListAdapter countryListAdapter;
    private GridView gridView;
    private List<Country> countries = new ArrayList<>();
    /**
     * Valid only between onCreateView and onDestroyView, where it is reset to null.
     */
    private FragmentToolboxBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        ToolboxViewModel toolboxViewModel =
                new ViewModelProvider(this).get(ToolboxViewModel.class);

        binding = FragmentToolboxBinding.inflate(inflater, container, false);
        View root = binding.getRoot();



        // Activity and context are captured only while the fragment is attached; the two
        // asynchronous paths below check these fields rather than calling getActivity later.
        if(isAdded() && !isDetached()) {
            activity = getActivity();
            context = getContext();
        }

        ImageView imageView = binding.toolboxPoster;

        // Views are never touched directly in the callback; every change to the poster goes
        // through runOnUiThread.
        DataUtils.get("api/toolshow", new DataUtils.HttpCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                try {
                    // Only the first element is used; an empty array or a missing field is logged
                    // and no poster is shown.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String imageUrl = jsonObject.getString("image");
                    String conUrl = jsonObject.getString("url");
                    if (activity != null && context != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An answer that comes after the view is gone is dropped.
                                if (getView() == null) {
                                    return;
                                }
                                // Glide's RoundedCorners takes the radius in pixels, so the poster
                                // gets 20-pixel corners whatever the screen density.
                                RoundedCorners roundedCorners = new RoundedCorners(20);
                                Glide.with(context).load(imageUrl).transform(roundedCorners).into(imageView);
                                if (conUrl != null) {
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The poster's link reaches the next screen as the
                                            // string extra "conUrl".
                                            Intent intent = new Intent(activity, ToolShowActivity.class);
                                            intent.putExtra("conUrl", conUrl);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(IOException e) {
                // A network failure is only logged, so the poster stays blank and has no click
                // listener.
                e.printStackTrace();
            }
        });

        gridView = binding.gvCountryList;
        if (activity != null && context != null) {
            db = AppDatabase.getInstance(context);

            // The query runs on a new thread, and only the adapter assignment is posted back to
            // the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 遍历获取国家列表
                    List<Country> countries = db.countryDao().getAll();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CountryAdapter countryAdapter = new CountryAdapter(context, countries, activity);
                            gridView.setAdapter(countryAdapter);
                        }
                    });
                    // Logging runs on the background thread right after the adapter is posted, so
                    // these lines can appear before or after the grid is filled.
                    for (Country country : countries) {
                        String info = "id：" + country.getId() +",Name: " + country.name + ",IsShow: " + country.isShow;
                        Log.d("Country Info", info);
                    }
                }
            }).start();
        }


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases its view references once the view is destroyed; a new
        // binding is created on the next onCreateView.
        binding = null;
    }
}
