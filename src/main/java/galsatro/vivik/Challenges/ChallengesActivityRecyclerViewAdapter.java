/*
 * Binds the challenge days to cards and styles each one by comparing its day number with the
 * completed-day count given at construction. The next day to do (count + 1) gets a primary-colour
 * card with white text, and completed days show the done icon. Rest days always show the rest
 * icon, whether or not they are done. Because views are recycled, each bind resets selection, card
 * colour and text colour before applying a style.
 */
package galsatro.vivik.Challenges;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galsatro.vivik.R;

import java.util.List;

public class ChallengesActivityRecyclerViewAdapter extends RecyclerView.Adapter<ChallengesActivityRecyclerViewAdapter.MyViewHolder> {

    private Context context;
    /**
     * Fixed for the adapter's lifetime, so to show a new count the activity creates a new adapter.
     */
    private int dayOfCompletedChallenge;

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        ImageView doneImage;
        CardView main_card;

        MyViewHolder(View itemView) {
            super(itemView);
            main_card = (CardView) itemView.findViewById(R.id.main_card);
            txtName = itemView.findViewById(R.id.activity_challenges_recycler_view_days);
            doneImage = itemView.findViewById(R.id.activity_challenges_recycler_view_finished_icon);
        }
    }


    List<ChallengesActivityRecyclerViewDays> list;

    public ChallengesActivityRecyclerViewAdapter(Context c, List<ChallengesActivityRecyclerViewDays> list, int dayOfCompletedChallenge) {
        this.list = list;
        this.context = c;
        this.dayOfCompletedChallenge = dayOfCompletedChallenge;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_challenges_recycler_view_days, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChallengesActivityRecyclerViewDays customObj = list.get(position);
        //views are reused when they go off-screen,
        //so the selection is cleared first
        holder.itemView.setSelected(false);
        //reset default color unless it selected,
        holder.main_card.setCardBackgroundColor(context.getResources().getColor(R.color.color_white));
        holder.txtName.setTextColor(Color.BLACK);
        // Only one card is highlighted. With 3 days done that card is day 4.
        if (dayOfCompletedChallenge + 1 == customObj.getDay()) {
            holder.itemView.setSelected(true);
            holder.main_card.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.txtName.setTextColor(Color.WHITE);
        }
        holder.txtName.setText(customObj.getName());

        // Completed days get a white card and a visible icon. Day count+1 is never at or below the
        // count, so this cannot undo the highlight.
        if (dayOfCompletedChallenge >= customObj.getDay()) {
            //If the user has finished the workout, show an image
            holder.main_card.setCardBackgroundColor(context.getResources().getColor(R.color.color_white));
            holder.doneImage.setVisibility(View.VISIBLE);
        } else {
            holder.doneImage.setVisibility(View.INVISIBLE);
        }
        // Runs after the completion check, so a rest day shows its icon even before it is reached.
        // Other days take the done icon, which is visible only when they are completed.
        if(customObj.isRestDay()){
            holder.doneImage.setImageResource(R.drawable.ic_rest_24dp);
            holder.doneImage.setVisibility(View.VISIBLE);
        }
        else  holder.doneImage.setImageResource(R.drawable.ic_done_black_24dp);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
