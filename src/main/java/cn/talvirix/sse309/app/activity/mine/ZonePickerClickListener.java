/*
 * Applies a choice from a picker dialog on the information screen. The chosen label goes into the
 * given view, and zoneKind, a SelectionType ordinal, decides how the selection state changes.
 * Every choice then submits the profile and closes the dialog.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.content.DialogInterface;
import android.widget.TextView;

class ZonePickerClickListener implements DialogInterface.OnClickListener {
   final InformationActivity activity;

   private final TextView textView;

   private final String[] items;

   private final int zoneKind;

   ZonePickerClickListener(InformationActivity activity, TextView textView, String[] items, int kind) {
      this.activity = activity;

      this.textView = textView;
      this.items = items;
      this.zoneKind = kind;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      textView.setText(items[which]);

      // 第一级
      if (InformationActivity.SelectionType.FIRSTZONE.ordinal() == zoneKind) {
          activity.firstZoneIndex = which;

          // Zone tables are rows of a name and a numeric code: column 0 is shown, and column 1 is
          // parsed to look up the next level. Picking first-level row 2 loads cities for
          // firstZones[2][1], then districts for that city list's row 0.
          activity.secondZones = activity.regionRepository
                   .getCities(Integer.parseInt(activity.firstZones[activity.firstZoneIndex][1]));
          // 初始化第二级
          activity.secondZoneIndex = 0;
          // The lower levels reset to their first entry so their indexes stay within the newly
          // loaded, possibly shorter, lists.
          activity.secondZoneView.setText(activity.secondZones[0][0]);

          activity.thirdZones = activity.regionRepository.getDistricts(Integer
                   .parseInt(activity.secondZones[activity.secondZoneIndex][1]));
          // 初始化第三级
          activity.thirdZoneIndex = 0;
          activity.thirdZoneView.setText(activity.thirdZones[0][0]);

          // 加载第二级地点
          activity.loadSecondZones();

          // 第二级
      } else if (InformationActivity.SelectionType.SECONDZONE.ordinal() == zoneKind) {
          // Only the third level is reloaded; the first-level choice stays as it was.
          activity.secondZoneIndex = which;

          activity.thirdZones = activity.regionRepository.getDistricts(Integer
                   .parseInt(activity.secondZones[activity.secondZoneIndex][1]));
          // 初始化第三级
          activity.thirdZoneIndex = 0;
          activity.thirdZoneView.setText(activity.thirdZones[0][0]);

          activity.loadThirdZones();

          // 第三级
      } else if (InformationActivity.SelectionType.THIRDZONE.ordinal() == zoneKind) {
          activity.thirdZoneIndex = which;

          // 第一级行业
      } else if (InformationActivity.SelectionType.FIRSTINDUSTRY.ordinal() == zoneKind) {
          activity.industryIndex = which;
          activity.secondIndustryView.setText(activity.firstIndustryNames[activity.industryIndex]);

          // 第二级行业
      } else if (InformationActivity.SelectionType.SECONDINDUSTRY.ordinal() == zoneKind) {
      }
      activity.submitUserInfo();
      dialog.dismiss();
   }
}
