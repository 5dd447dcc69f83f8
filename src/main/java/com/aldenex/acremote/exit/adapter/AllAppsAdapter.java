/*
 * Binds at most ten entries of a CommonAllApp list to item views from setting_horizontal_image.
 * Each item shows an icon loaded with Picasso and the app name. Tapping an icon passes that
 * entry's package name to Common.getDataSetDown and then to Common.getApp.
 */
package com.aldenex.acremote.exit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.MyviewHolder>
{
    /**
     * Stored as passed in the constructor, not copied.
     */
    ArrayList<CommonAllApp> appsList;
    Context context;
    public AllAppsAdapter(ArrayList<CommonAllApp> appsList, Context context)
    {
        this.appsList = appsList;
        this.context = context;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_horizontal_image, parent, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position)
    {
        try
        {
            // The icon URL is Common.PreviewURL with the entry's icon value appended directly,
            // with no separator added between them.
            Picasso.with(context).load(Common.PreviewURL +appsList.get(position).getIcon()).into(holder.imageView);
            holder.text_app_name.setText(appsList.get(position).getAppName());
            holder.imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Both calls receive the same package name, in this order.
                    Common.getDataSetDown(context, appsList.get(position).getPackageName());
                    Common.getApp(context, appsList.get(position).getPackageName());
                }
            });
        }
        catch (Exception e)
        {
            // Any exception during binding, such as an index outside the list, is printed and the
            // row keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount()
    {
        // Caps the count at ten: a list of 14 shows 10 rows, and a list of 7 shows all 7.
        return appsList.size() <= 10 ? appsList.size() : 10;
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
