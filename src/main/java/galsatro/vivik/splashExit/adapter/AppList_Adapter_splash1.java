/*
 * The adapter keeps the three caller lists as given and reads them by position: names fills the
 * text and sets the count, icons goes to Picasso, and urls is parsed only when a cell is tapped.
 */
package galsatro.vivik.splashExit.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import galsatro.vivik.R;

import java.util.ArrayList;

/**
 * One grid cell per app of the "more apps" list: its icon, loaded from the icon URL, and its name.
 * A tap opens the app's link. The three lists are read at the same positions.
 */
public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {

    private Context context;
    private ArrayList<String> urls;
    private ArrayList<String> icons;
    /**
     * Held as references, so changes to the caller's lists appear on the next bind; urls and icons
     * must be at least as long as names.
     */
    private ArrayList<String> names;

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView appName;

        MyViewHolder(View view) {
            super(view);
            appIcon = (ImageView) view.findViewById(R.id.app_icon);
            appName = (TextView) view.findViewById(R.id.app_name);
        }
    }

    public AppList_Adapter_splash1(Context context, ArrayList<String> urls, ArrayList<String> icons,
                                   ArrayList<String> names) {
        this.context = context;
        this.urls = urls;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_list_item_splash1, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.appName.setText(names.get(position));
        // Picasso fetches the icon in the background and sets it into this holder's ImageView when
        // done.
        Picasso.with(context).load(icons.get(position)).into(holder.appIcon);
        // The listener is set on every bind because holders are reused for other positions; the
        // final position captured here is the one this bind was for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
