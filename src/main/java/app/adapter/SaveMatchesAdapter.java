/*
 * Lists saved matches in reverse order, each row showing two team names and a date, with a delete
 * button and a card that can be tapped. Delete asks for confirmation and drops the item and
 * redraws the list only when deleteLagaiMatchWithDetails returns more than zero for the row's id.
 * Tapping the card starts ObtaLixActivity with both team names, a "set" value of 2 and the row's
 * id as "pid". The database helper is rebuilt on every bind and shared by all rows' handlers.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.obtalix.db.ObtaLixDbHelper;

import com.velviza.obtalix.ObtaLixActivity;
import com.velviza.model.obtalix.SaveMatchesCalculator;

import falcon.cricketlive.line.score.R;

import java.util.List;

public class SaveMatchesAdapter extends RecyclerView.Adapter<SaveMatchesAdapter.SaveMatchesViewHolder> {
    private static final String TAG = "SaveMatchesAdapter";
    private Context context;
    /**
     * Replaced with a new instance on every bind; a delete handler uses whichever instance is
     * current when it is confirmed.
     */
    private ObtaLixDbHelper dbHelper;
    /**
     * The caller's own list object, so removing an item here also removes it from the caller's
     * list.
     */
    private List<SaveMatchesCalculator> items;

    public SaveMatchesAdapter(Context context, List<SaveMatchesCalculator> items) {
        this.items = items;
        this.context = context;

    }

    public class SaveMatchesViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        TextView team1, team2, date;
        RelativeLayout cardView;

        public SaveMatchesViewHolder(View itemView) {
            super(itemView);
            team1 = (TextView) itemView.findViewById(R.id.txt_save_matches_team1);
            team2 = (TextView) itemView.findViewById(R.id.txt_save_matches_team2);
            date = (TextView) itemView.findViewById(R.id.txt_save_matches_date);
            cardView = (RelativeLayout) itemView.findViewById(R.id.save_matches_cardview);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_save_matches_delete);
        }
    }

    @Override
    public SaveMatchesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_obtalix_matches, parent, false);
        SaveMatchesViewHolder viewHolder = new SaveMatchesViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SaveMatchesViewHolder holder, int position) {
        dbHelper = new ObtaLixDbHelper(context);

        // items are shown in reverse order
        final int index = items.size() - (position +1);
        final SaveMatchesCalculator saveMatchesCalculator = items.get(index);
        holder.team1.setText(saveMatchesCalculator.getTeam1());
        holder.team2.setText(saveMatchesCalculator.getTeam2());
        holder.date.setText(saveMatchesCalculator.getDate());

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveMatchesCalculator selectedItem = items.get(index);
                // The id is parsed as soon as delete is tapped, before the dialog is built, so an
                // id that is not a whole number throws here and no dialog appears.
                int id = Integer.parseInt(selectedItem.getId());

                final Dialog dialog = new Dialog(v.getContext());
                dialog.setContentView(R.layout.calculator_delete_data_alert_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final TextView yes = dialog.findViewById(R.id.btn_yes);
                TextView no = dialog.findViewById(R.id.btn_no);
                TextView title = dialog.findViewById(R.id.tv_title);
                title.setText("Do you want to Delete");
                dialog.show();
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the database call; if the call returns zero
                        // or less, the list and the screen stay as they were.
                        dialog.dismiss();
                        //delete particular item

                        if (dbHelper.deleteLagaiMatchWithDetails(String.valueOf(id)) > 0) {
                            items.remove(index);
                            // Rebinds every row, so each captured index is recomputed against the
                            // shorter list.
                            notifyDataSetChanged();
                        }
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog without touching the database.
                        dialog.dismiss();
                    }
                });

            }
        });
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ObtaLixActivity.class);
                SaveMatchesCalculator selectedCalculator = items.get(index);
                String strTeam1 = selectedCalculator.getTeam1();
                String strTeam2 = selectedCalculator.getTeam2();
                // Parsing and converting back turns the id into plain decimal text, so "007" is
                // sent as "7"; an id that is not a whole number throws before the activity starts.
                int matchPID = Integer.parseInt(selectedCalculator.getId());
                intent.putExtra("Team1", strTeam1);
                intent.putExtra("Team2", strTeam2);
                intent.putExtra("set", 2);
                intent.putExtra("pid", String.valueOf(matchPID));
                // Started through the context given to the constructor rather than the tapped
                // view's context.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
