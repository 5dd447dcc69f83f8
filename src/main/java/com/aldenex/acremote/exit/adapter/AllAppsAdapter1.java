/*
 * Binds every entry of a CommonAllApp list to item views from setting_horizontal_image1, which
 * SettingActivity places in a three-column grid. Each item shows its name and an icon that Picasso
 * loads from Common.PreviewURL plus the entry's icon value. Tapping the icon calls
 * Common.getDataSetDown and then Common.getApp with the package name. It differs from
 * AllAppsAdapter in its layout and in showing the whole list rather than at most ten entries.
 */
package com.aldenex.acremote.exit.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.aldenex.acremote.R;
import com.aldenex.acremote.exit.services.Common;
import com.aldenex.acremote.exit.services.CommonAllApp;

import java.util.ArrayList;

public class AllAppsAdapter1  extends RecyclerView.Adapter<AllAppsAdapter1.MyviewHolder>
{
    ArrayList<CommonAllApp> appsList;
    Context context;
    int displayWidth;
    Activity activity;
    public AllAppsAdapter1(ArrayList<CommonAllApp> appsList, Context context)
    {
        this.appsList = appsList;
        this.context = context;
        // The context must be an Activity, since it is cast here to reach the window manager; any
        // other Context throws ClassCastException.
        this.activity = (Activity) this.context;

        Display display = activity.getWindowManager().getDefaultDisplay();
        // Pixel width of the default display, read once when the adapter is built.
        displayWidth = display.getWidth();
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_horizontal_image1, parent, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position)
    {
        try
        {
            Picasso.with(context).load(Common.PreviewURL + appsList.get(position).getIcon()).into(holder.imageView);
            holder.text_app_name.setText(appsList.get(position).getAppName());
            holder.imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Common.getDataSetDown(context, appsList.get(position).getPackageName());
                    Common.getApp(context, appsList.get(position).getPackageName());
                }
            });
        }
        catch (Exception e)
        {
            // A failure while binding one row is printed and does not stop other rows from
            // binding.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount()
    {
        return appsList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;
        TextView text_app_name;
        public MyviewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            text_app_name = (TextView) itemView.findViewById(R.id.text_app_name);
        }
    }
}
