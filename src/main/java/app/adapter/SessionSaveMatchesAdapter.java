/*
 * Lists saved session matches in reverse order, each row showing two team names and a date, with a
 * delete button and a card that opens the match. Confirming delete calls
 * deleteSessionMatchWithDetails with the row's id and, only when it returns more than zero,
 * removes the item and redraws the list. Tapping the card starts SessionActivity with both team
 * names, a "set" value of 2 and the id as "pid". The database helper is rebuilt on every bind, and
 * all rows' handlers read the same field.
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

import com.velviza.obtalix.SessionActivity;
import com.velviza.model.obtalix.SaveMatchesPlaySession;

import falcon.cricketlive.line.score.R;

import java.util.ArrayList;
import java.util.List;

public class SessionSaveMatchesAdapter extends RecyclerView.Adapter<SessionSaveMatchesAdapter.SessionSaveMatchesViewHolder> {
    private static final String TAG = "SessionSaveMatches";
    private Context context;
    /**
     * A new helper is assigned on every bind; the confirm handler uses whichever instance is in
     * the field when it runs.
     */
    private ObtaLixDbHelper dbHelper;
    /**
     * Declared as List though the constructor takes an ArrayList; it is the caller's own object,
     * so a removal here shows in the caller's list too.
     */
    private List<SaveMatchesPlaySession> items;

    public SessionSaveMatchesAdapter(Context context, ArrayList<SaveMatchesPlaySession> items) {
        this.items = items;
        this.context = context;
    }

    public class SessionSaveMatchesViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        TextView team1, team2, date;
        RelativeLayout cardView;

        public SessionSaveMatchesViewHolder(View itemView) {
            super(itemView);
            team1 = (TextView) itemView.findViewById(R.id.txt_save_matches_team1);
            team2 = (TextView) itemView.findViewById(R.id.txt_save_matches_team2);
            date = (TextView) itemView.findViewById(R.id.txt_save_matches_date);
            cardView = (RelativeLayout) itemView.findViewById(R.id.save_matches_cardview);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_save_matches_delete);
        }
    }

    @Override
    public SessionSaveMatchesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_obtalix_matches, parent, false);
        SessionSaveMatchesViewHolder viewHolder = new SessionSaveMatchesViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SessionSaveMatchesViewHolder holder, int position) {
        dbHelper = new ObtaLixDbHelper(context);

        // items are shown in reverse order
        final int index = items.size() - (position +1);
        final SaveMatchesPlaySession saveMatchesCalculator = items.get(index);
        holder.team1.setText(saveMatchesCalculator.getTeam1());
        holder.team2.setText(saveMatchesCalculator.getTeam2());
        holder.date.setText(saveMatchesCalculator.getDate());

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SaveMatchesPlaySession selectedItem = items.get(index);
                // Parsed when delete is tapped, so an id that is not a whole number throws
                // NumberFormatException before any dialog is shown.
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
                        // The dialog closes first; a delete result of zero or less leaves the list
                        // and the screen unchanged.
                        dialog.dismiss();
                        //delete particular item

                        if (dbHelper.deleteSessionMatchWithDetails(String.valueOf(id)) > 0) {
                            items.remove(index);
                            // Rebinds all rows so that every captured index matches the shorter
                            // list.
                            notifyDataSetChanged();
                        }

                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog without any database call.
                        dialog.dismiss();
                    }
                });

            }
        });
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SessionActivity.class);
                SaveMatchesPlaySession selectedCalculator = items.get(index);
                String strTeam1 = selectedCalculator.getTeam1();
                String strTeam2 = selectedCalculator.getTeam2();
                // The id is parsed and turned back into text, so leading zeros are dropped ("012"
                // becomes "12"); an id that is not a whole number throws before the activity
                // starts.
                int matchPID = Integer.parseInt(selectedCalculator.getId());
                intent.putExtra("Team1", strTeam1);
                intent.putExtra("Team2", strTeam2);
                intent.putExtra("set", 2);
                intent.putExtra("pid", String.valueOf(matchPID));
                // Started through the constructor's context rather than the tapped view's context.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
