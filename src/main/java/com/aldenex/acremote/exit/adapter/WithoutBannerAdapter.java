/*
 * Binds every entry of a CommonAllApp list to a vertical row from setting_vertical_image showing
 * the app name and a promo banner. The banner URL is Common.PreviewURL followed by the entry's
 * banner value; Picasso loads it and the URL is also logged. The banner image and a separate text
 * view both act as buttons that send the entry's package name to Common.getDataSetDown and then to
 * Common.getApp.
 */
package com.aldenex.acremote.exit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.aldenex.acremote.R;
import com.aldenex.acremote.exit.services.Common;
import com.aldenex.acremote.exit.services.CommonAllApp;

import java.util.ArrayList;

public class WithoutBannerAdapter extends RecyclerView.Adapter<WithoutBannerAdapter.MyViewHolder>
{
    ArrayList<CommonAllApp> appsList;
    Context context;
    public WithoutBannerAdapter(ArrayList<CommonAllApp> appsList, Context context) {
        this.appsList = appsList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_vertical_image, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            holder.AppName.setText(appsList.get(position).getAppName());
            Picasso.with(context).load(Common.PreviewURL + appsList.get(position).getPromoBanner()).into(holder.imageView);
            // Logs at error level with tag "Url :" each time a row is bound, so scrolling prints
            // one line per row shown.
            Log.e("Url :", Common.PreviewURL + appsList.get(position).getPromoBanner());
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Common.getDataSetDown(context, appsList.get(position).getPackageName());
                    Common.getApp(context, appsList.get(position).getPackageName());
                }
            });

            // The text view runs the same two calls as the banner, so a tap on either gives the
            // same result.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Common.getDataSetDown(context, appsList.get(position).getPackageName());
                    Common.getApp(context, appsList.get(position).getPackageName());

                }
            });

        }
        catch (Exception E) {
            // Any exception while binding, for example a view id missing from the layout leaving a
            // holder field null, is printed and leaves that row partly bound.
            E.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // No cap here, unlike AllAppsAdapter.
        return appsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView textView;
        TextView AppName;
        ImageView imageView;
        LinearLayout LLMain;
        public MyViewHolder(View view)
        {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageview);
            textView = (TextView) view.findViewById(R.id.text_vertival_image);
            AppName = (TextView) view.findViewById(R.id.AppName);
            LLMain = (LinearLayout)view.findViewById(R.id.LLMain);
        }
    }
}
