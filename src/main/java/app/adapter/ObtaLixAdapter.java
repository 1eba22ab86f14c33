/*
 * Shows the stored entries for one match in a RecyclerView in reverse list order, and keeps two
 * totals views that sit outside the list in step with the database. Each bind reads the per-team
 * sums for matchId through the database helper, fills the row from its list item, and wires two
 * buttons. Edit hands the item's CID to the dialog listener. Delete asks for confirmation, removes
 * the record from the database and the item from the list, reads the sums again and redraws every
 * row. The list passed in is kept by reference, so removals here also change the caller's list.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.obtalix.db.ObtaLixDbHelper;

import com.velviza.interfaces.DialogViewInterface;
import com.velviza.model.obtalix.PlayObtaLix;

import falcon.cricketlive.line.score.R;

import java.util.List;

public class ObtaLixAdapter extends RecyclerView.Adapter<ObtaLixAdapter.ObtaLixViewHolder> {
    private static final String TAG = "PlayObtaLix";
    private Context context;

    /**
     * Null until the first onCreateViewHolder call, which replaces it with a fresh helper each
     * time; RecyclerView creates a holder before binding it, so onBindViewHolder always finds it
     * set.
     */
    private ObtaLixDbHelper dbHelper;
    private List<PlayObtaLix> items;
    /**
     * These views belong to the hosting screen, not to any row; every bind and every confirmed
     * delete overwrites them with the current sums.
     */
    private TextView team1Total, team2Total;
    private DialogViewInterface dialogListener;

    /**
     * Shared by all rows: the delete click stores the tapped item's CID here and the confirm
     * handler reads it back.
     */
    private String selectedCid;
    /**
     * Picks which match's entries the two sum queries add up.
     */
    private int matchId;

    public ObtaLixAdapter(Context context, List<PlayObtaLix> items, TextView team1Total, TextView team2Total, int matchId, DialogViewInterface dialogListener) {
        this.context = context;
        this.items = items;
        this.team1Total = team1Total;
        this.team2Total = team2Total;
        this.dialogListener = dialogListener;
        this.matchId = matchId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ObtaLixViewHolder extends RecyclerView.ViewHolder {
        ImageView editButton, deleteButton;
        TextView rate, amount, obtaLix, team1Amount, team2Amount, selectTeam, drawAmount;
        TextView fstTeamAmount, secTeamAmount;

        public ObtaLixViewHolder(View itemView) {
            super(itemView);
            rate = (TextView) itemView.findViewById(R.id.txt_khai_lagai_rate);
            amount = (TextView) itemView.findViewById(R.id.txt_khai_lagai_amount);
            obtaLix = (TextView) itemView.findViewById(R.id.txt_khai_lagai);
            team1Amount = (TextView) itemView.findViewById(R.id.txt_khai_lagai_team_fst_amount);
            team2Amount = (TextView) itemView.findViewById(R.id.txt_khai_lagai_team_sec_amount);
            selectTeam = (TextView) itemView.findViewById(R.id.txt_sclt_team_name);
            drawAmount = (TextView) itemView.findViewById(R.id.khai_lagai_Draw_amount);
            editButton = (ImageView) itemView.findViewById(R.id.iv_play_khai_lagai_edit);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_play_khai_lagai_delete);
            fstTeamAmount = (TextView) itemView.findViewById(R.id.txt_fst_team_amount);
            secTeamAmount = (TextView) itemView.findViewById(R.id.txt_sec_team_amount);

        }
    }

    @Override
    public ObtaLixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rec_play_khai_lagai_layout, parent, false);
        dbHelper = new ObtaLixDbHelper(context);
        ObtaLixViewHolder viewHolder = new ObtaLixViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( final ObtaLixViewHolder holder, int position) {
        //get team totals for this match
        int team1Sum = dbHelper.getSumFirstTeamAmount(matchId);
        // Both sums are queried on every bind, so binding n rows runs 2n queries that return the
        // same values until the data changes.
        int team2Sum = dbHelper.getSumSecondTeamAmount(matchId);

        // items are shown in reverse order
        final int index = items.size() - (position +1);
        final PlayObtaLix playObtaLix = items.get(index);
        holder.rate.setText(String.valueOf(playObtaLix.getTxt_rate()));
        holder.amount.setText(String.valueOf(playObtaLix.getTxt_amount()));
        holder.obtaLix.setText(String.valueOf(playObtaLix.getTxt_khai_Lagai()));
        holder.team1Amount.setText(String.valueOf(playObtaLix.getTxt_team1_amount()));
        holder.team2Amount.setText(String.valueOf(playObtaLix.getTxt_team2_amount()));
        holder.selectTeam.setText(String.valueOf(playObtaLix.getTxt_selectteam()));
        holder.drawAmount.setText(String.valueOf(playObtaLix.getTxt_draw()));

        //Click on Edit Button
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CID is held as text; parseInt throws NumberFormatException for anything that is
                // not a whole number, and the listener is then never reached. The 1 is passed
                // through unchanged with the id.
                int PID = Integer.parseInt(items.get(index).getCID());
                dialogListener.onDialogData(1, PID);
            }
        });
        team1Total.setText(String.valueOf(team1Sum));
        team2Total.setText(String.valueOf(team2Sum));
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayObtaLix model = items.get(index);
                // Read when the button is tapped, not when the row was bound, and passed to
                // deleteLagaiDetail together with the CID.
                final int adapterPosition = holder.getAdapterPosition();
                selectedCid = model.getCID();
                final Dialog dialog = new Dialog(v.getContext());
                dialog.setContentView(R.layout.calculator_delete_data_alert_dialog);
                // A transparent window background lets the dialog layout's own shape show; the
                // width fills the screen and the height wraps the content.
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
                        dialog.cancel();
                        //delete the selected item
                        if (dbHelper.deleteLagaiDetail(selectedCid, adapterPosition) > 0) {
                            items.remove(index);
                        }
                        //getSums
                        int team1Sum = dbHelper.getSumFirstTeamAmount(matchId);
                        int team2Sum = dbHelper.getSumSecondTeamAmount(matchId);
                        team1Total.setText(String.valueOf(team1Sum));
                        team2Total.setText(String.valueOf(team2Sum));
                        // Rebinds every visible row, which recomputes each row's index against the
                        // now shorter list; until then, handlers from earlier binds still hold
                        // their old indexes.
                        notifyDataSetChanged();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog the way the back key would, leaving the database and
                        // the list untouched.
                        dialog.onBackPressed();
                    }
                });
            }
        });
    }
}
