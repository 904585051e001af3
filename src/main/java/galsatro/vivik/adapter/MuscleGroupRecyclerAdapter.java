/*
 * Fills a single list with two kinds of rows: section headers and muscle-group cards. The row kind
 * is decided by the class of the entry at each position. getItemViewType maps a RecyclerViewHeader
 * entry to TYPE_HEADER and any other entry to TYPE_ITEM, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then casts the entry to the type its holder expects. Cards
 * whose name equals one of the three challenge strings show a 28-day duration and a progress
 * string from the array the caller passes in. All other cards hide those four views.
 */
package galsatro.vivik.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galsatro.vivik.R;
import galsatro.vivik.Utils.RecyclerViewHeader;
import galsatro.vivik.modal.MuscleGroupData;

import java.util.List;

public class MuscleGroupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries must be either RecyclerViewHeader or MuscleGroupData, because onBindViewHolder casts
     * to one of the two.
     */
    List<MuscleGroupRecyclerViewList> list;
    private Context context;
    /**
     * Index 0 is the abs challenge, 1 the chest challenge and 2 the arm challenge. The constructor
     * replaces this empty array with the caller's array.
     */
    private String [] progress= new String[3];

    class VHHeader extends RecyclerView.ViewHolder {
        TextView txtTitle; //heading textview

        public VHHeader(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtHeader);
        }
    }

    class VHItem extends RecyclerView.ViewHolder {
        TextView groupName;
        ImageView groupImage;
        TextView durationOfChallenge, progressOfChallenge, progressTextOfChallenge, durationTextOfChallenge;

        public VHItem(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.muscle_group_name);
            groupImage = (ImageView) itemView.findViewById(R.id.muscle_group_image);
            durationOfChallenge =(TextView) itemView.findViewById(R.id.durationOfChallenge);
            progressOfChallenge= (TextView) itemView.findViewById(R.id.progressOfChallenge);
            progressTextOfChallenge=(TextView) itemView.findViewById(R.id.progressText);
            durationTextOfChallenge=(TextView) itemView.findViewById(R.id.durationText);
        }
    }



    /**
     * The values returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public MuscleGroupRecyclerAdapter(Context context,List<MuscleGroupRecyclerViewList> list, String[] progress) {
        this.list = list;
        this.context = context;
        this.progress= progress;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType comes from getItemViewType for the same position.
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.muscle_group_recycler_view_adapter_layout, parent, false);
            vh = new VHItem(v);
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_home_recycler_view_header, parent, false);
             vh = new VHHeader(v);
        } else {
            // Only reached if a view type other than TYPE_HEADER or TYPE_ITEM is passed in.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
       return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder kind and the entry kind at a position agree, because both come from the same
        // instanceof test in isPositionHeader.
        if(holder instanceof MuscleGroupRecyclerAdapter.VHHeader) {
            VHHeader vhHeader = (VHHeader)holder;
            RecyclerViewHeader recyclerViewHeader= (RecyclerViewHeader) list.get(position);
            vhHeader.txtTitle.setText(recyclerViewHeader.getHeader());
        } else if(holder instanceof MuscleGroupRecyclerAdapter.VHItem) {
            MuscleGroupData currentItem= (MuscleGroupData) list.get(position);
            VHItem vhItem= (VHItem) holder;
            vhItem.groupName.setText(currentItem.groupName);
            vhItem.groupImage.setImageResource(currentItem.groupImage);
            // String.matches compares the whole name against the resource string, read as a
            // regular expression.
            if(currentItem.groupName.matches(context.getString(R.string.muscle_group_abs_challenge))){
                // Recycled holders keep their earlier visibility, so challenge rows must set the
                // views back to VISIBLE. Without this, a row reused from a normal card would stay
                // hidden.
                visibilityOfText(vhItem);
                vhItem.durationOfChallenge.setText("28 "+ context.getString(R.string.activity_challenges_day));
                // The progress index must match the order of the array built by the caller, for
                // example "5/28" at index 0 for abs.
                vhItem.progressOfChallenge.setText(progress[0]);
            } else if(currentItem.groupName.matches(context.getString(R.string.muscle_group_chest_challenge))){
                visibilityOfText(vhItem);
                vhItem.durationOfChallenge.setText("28 "+ context.getString(R.string.activity_challenges_day));
                vhItem.progressOfChallenge.setText(progress[1]);
            }else if(currentItem.groupName.matches(context.getString(R.string.muscle_group_arm_challenge))){
                visibilityOfText(vhItem);
                vhItem.durationOfChallenge.setText("28 "+ context.getString(R.string.activity_challenges_day));
                vhItem.progressOfChallenge.setText(progress[2]);
            }else {
                // Non-challenge cards hide all four duration and progress views, so a recycled
                // challenge row does not leak its values.
                vhItem.durationOfChallenge.setVisibility(View.GONE);
                vhItem.progressOfChallenge.setVisibility(View.GONE);
                vhItem.durationTextOfChallenge.setVisibility(View.GONE);
                vhItem.progressTextOfChallenge.setVisibility(View.GONE);
            }
        }
    }

    private void visibilityOfText(VHItem vhItem) {
        vhItem.durationOfChallenge.setVisibility(View.VISIBLE);
        vhItem.progressOfChallenge.setVisibility(View.VISIBLE);
        vhItem.durationTextOfChallenge.setVisibility(View.VISIBLE);
        vhItem.progressTextOfChallenge.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * The row kind is read from the list entry itself, so header positions need no fixed indexes
     * here.
     */
    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }
    private boolean isPositionHeader(int position) {
        return list.get(position) instanceof RecyclerViewHeader;
    }
}
