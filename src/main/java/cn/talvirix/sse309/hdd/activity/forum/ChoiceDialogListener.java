/*
 * Handles a choice made in a single-choice dialog on the publish screen. The dialog's source
 * control id decides which widget shows the chosen option. The two first-level pickers also store
 * their index and refresh the dependent second-level list. The dialog is dismissed after every
 * choice.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.content.DialogInterface;
import android.view.View;

import cn.talvirix.sse309.hdd.R;

class ChoiceDialogListener implements DialogInterface.OnClickListener {

    final ForumFormalPublishActivity activity;

    /**
     * Id of the control that opened the dialog; onClick matches it against the R.id cases to find
     * the target widget.
     */
    private final int controlId;
    /**
     * The labels shown in the dialog; which indexes into this array, so it must be the same array
     * the dialog was built from.
     */
    private final String[] options;

    ChoiceDialogListener(ForumFormalPublishActivity activity, int controlId, String[] options) {
        this.activity = activity;
        this.controlId = controlId;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (controlId) {
            case R.id.btn_firstZone:
                activity.firstZoneButton.setText(options[which]);

                // The index is stored before updateSecondZone runs, so the second-zone list is
                // rebuilt from the first zone just picked.
                activity.firstZoneIndex = which;
                activity.updateSecondZone();
                break;
            case R.id.btn_secondZone:
                activity.secondZoneButton.setText(options[which]);
                break;
            case R.id.btn_firstProduct:
                activity.firstProductButton.setText(options[which]);

                // As with the zones, firstProductIndex must be set before updateSecondProduct
                // reads it.
                activity.firstProductIndex = which;
                activity.updateSecondProduct();
                break;
            case R.id.btn_secondProduct:
                activity.secondProductButton.setText(options[which]);
                break;
            case R.id.btn_feedType: {
                activity.feedTypeButton.setText(options[which]);
                // Compares labels, not indexes: choosing the label equal to feedTypes[1] hides the
                // below_supply section, and any other label shows it again.
                if (options[which].equals(activity.feedTypes[1])) {
                    activity.findViewById(R.id.below_supply).setVisibility(View.GONE);
                } else {
                    activity.findViewById(R.id.below_supply).setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.tv_comRatio: {
                activity.commissionRatioEdit.setText(options[which]);
                break;
            }
            case R.id.btn_comPayStandard: {
                activity.payStandardButton.setText(options[which]);
                break;
            }
            case R.id.et_comPayTime:
                activity.payTimeView.setText(options[which]);
                break;
            case R.id.tv_priceUnit: {
                // 价格单位选项
                activity.priceUnitView.setText(options[which]);
                break;
            }
            default:
                break;
        }
        // Reached from every case, including default, so an unmatched control id still closes the
        // dialog.
        dialog.dismiss();
    }
}
