// Stand-in for react-native-share's TargetChosenReceiver (npm package react-native-share).
package cl.json.social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The share sheet's chosen-target receiver; here it only receives. */
public class TargetChosenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
