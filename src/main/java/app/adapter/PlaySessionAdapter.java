/*
 * Lists the session entries for one team id in reverse order, colours each row's profit/loss
 * amount, and shows one signed total in two views kept by the hosting screen. The total comes from
 * the database helper's getSumWinLossAmount for teamId parsed as an int; a sum of zero or more
 * goes to the first total view with the second set to "0", and a negative sum goes the other way.
 * Edit passes the item's CID to onSessionDialogData. Delete confirms in a dialog, removes the
 * record and the list item, recomputes the totals by the same rule and rebinds all rows. The
 * helper is created in onCreateViewHolder, which RecyclerView calls before any bind.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.obtalix.db.ObtaLixDbHelper;

import com.velviza.interfaces.DialogViewInterface;
import com.velviza.model.obtalix.PlaySession;

import falcon.cricketlive.line.score.R;

import java.util.List;

public class PlaySessionAdapter extends RecyclerView.Adapter<PlaySessionAdapter.PlaySessionViewHolder> {
    private static final String TAG = "PlaySessionAdapter";
    private Context context;

    /**
     * Replaced by a new helper each time a view holder is created; the handlers use whichever
     * instance is current when they run.
     */
    private ObtaLixDbHelper dbHelper;
    private List<PlaySession> items;
    private TextView team1Total, team2Total;
    private DialogViewInterface dialogListener;

    /**
     * Shared by all rows: set from the tapped item when delete is pressed and read again inside
     * the confirm handler.
     */
    private String selectedCid;
    /**
     * Kept as text and parsed on every bind and every delete; a value that is not a whole number
     * throws NumberFormatException at those points.
     */
    private String teamId;

    public PlaySessionAdapter(Context context, List<PlaySession> items, String teamId, TextView team1Total, TextView team2Total, DialogViewInterface dialogListener) {
        this.context = context;
        this.items = items;
        this.teamId = teamId;
        this.dialogListener = dialogListener;
        this.team1Total = team1Total;
        this.team2Total = team2Total;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PlaySessionViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView editButton, deleteButton;
        TextView over, yourBid, upDown,  matchScore;
        TextView amount, winLoss, winLossAmount;

        public PlaySessionViewHolder(View itemView) {
            super(itemView);

            over = (TextView) itemView.findViewById(R.id.txt_over);
            yourBid = (TextView) itemView.findViewById(R.id.txt_your_bid);
            upDown = (TextView) itemView.findViewById(R.id.txt_updown);
            matchScore = (TextView) itemView.findViewById(R.id.txt_match_score);
            amount = (TextView) itemView.findViewById(R.id.txt_amount);
            winLoss = (TextView) itemView.findViewById(R.id.txt_win_loss);
            winLossAmount = (TextView) itemView.findViewById(R.id.txt_win_loss_amount);
            editButton = (ImageView) itemView.findViewById(R.id.iv_edit);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            rootLayout = itemView.findViewById(R.id.rootSession);

        }
    }

    @Override
    public PlaySessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.play_session_layout, parent, false);
        dbHelper = new ObtaLixDbHelper(context);
        PlaySessionViewHolder viewHolder = new PlaySessionViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PlaySessionViewHolder holder, int position) {
        //Get the win/loss total for this match

        final int team1Sum = dbHelper.getSumWinLossAmount(Integer.parseInt(teamId));
        // items are shown in reverse order
        final int index = items.size() - (position +1);
        final PlaySession playSession = items.get(index);
        holder.over.setText(playSession.getTxt_over());
        holder.amount.setText(playSession.getTxt_amount());
        holder.matchScore.setText(playSession.getTxt_match_score());
        holder.upDown.setText(playSession.getTxt_updown());
        holder.yourBid.setText(playSession.getTxt_your_bid());
        holder.winLoss.setText(playSession.getTxt_profit_loss() + " : ");
        holder.winLossAmount.setText(playSession.getTxt_profit_loss_amount());
        // The amount text must parse as an int. Zero and negative values are drawn red, positive
        // values green, so "0" and "-40" are red and "25" is green.
        if (Integer.parseInt(playSession.getTxt_profit_loss_amount()) <= 0) {
            // The colour is set only on API 21 and above; on older devices the text keeps its
            // current colour, including one left over from a recycled row.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                holder.winLossAmount.setTextColor(context.getResources().getColor(R.color.red));
            }
             }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                holder.winLossAmount.setTextColor(context.getResources().getColor(R.color.green));
            }
        }
        // a non-negative total goes to the first team, a negative one to the second
       if (team1Sum>=0) {
            team1Total.setText(String.valueOf(team1Sum));
            team2Total.setText("0");
        }else {
            team2Total.setText(String.valueOf(team1Sum));
            team1Total.setText("0");
        }

        //Click on Edit Button
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseInt throws NumberFormatException for a CID that is not a whole number, so
                // the listener is not called. The 1 is passed through unchanged with the id.
                int PID = Integer.parseInt(items.get(index).getCID());
                dialogListener.onSessionDialogData(1, PID);
            }
        });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySession model = items.get(index);
                // Taken at click time and handed to deleteSessionDetail along with the CID.
                final int adapterPosition = holder.getAdapterPosition();
                selectedCid = model.getCID();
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
                        dialog.cancel();
                        // The list item is dropped only when the delete call returns more than
                        // zero; the totals are recomputed and the rows redrawn in either case.
                        if (dbHelper.deleteSessionDetail(selectedCid, adapterPosition) > 0) {
                            items.remove(index);
                        }
                        //getSums
                        int team1Sum = dbHelper.getSumWinLossAmount(Integer.parseInt(teamId));
                        // The same split rule as in the bind, so the totals read the same after a
                        // delete as after a rebind.
                        if (team1Sum>=0) {
                            team1Total.setText(String.valueOf(team1Sum));
                            team2Total.setText("0");
                        }else {
                            team2Total.setText(String.valueOf(team1Sum));
                            team1Total.setText("0");
                        }
                        // Rebinds all rows, so every captured index is recomputed against the
                        // shorter list.
                        notifyDataSetChanged();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog as the back key would, with no database call.
                        dialog.onBackPressed();
                    }
                });
            }
        });
    }
}
