/*
 * Observer whose kind picks how a SettingsActivity target reacts to a settings change. Kind 0
 * reads a Boolean and either shows or cancels the quick-note notification. Kinds 1 and 2 ignore
 * the value and start the notification service.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.notification.NotificationsKt;

import com.ipaulpro.statusnotes.ui.main.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsObserver<T> implements Observer {
    // Selects which settings change this observer reacts to.
    public final int kind;
    public final Object target;

    @Override public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // A null value is rejected by the check below, before the if statement unboxes it.
                Boolean visible = (Boolean) obj;
                Intrinsics.checkExpressionValueIsNotNull((Object) visible, "it");
                if (visible) {
                    // True shows the quick-note notification and passes false as its second
                    // argument.
                    NotificationsKt.showQuickNoteNotification((SettingsActivity) target, false);
                    return;
                } else {
                    NotificationsKt.cancelQuickNoteNotification((SettingsActivity) target);
                    return;
                }
                // Kinds 1 and 2 run the same call, so either one starts the notification service
                // whatever value arrives.
                case 1:
                    SettingsActivity.startNotificationServiceFrom((SettingsActivity) target);
                    return;
                case 2:
                    SettingsActivity.startNotificationServiceFrom((SettingsActivity) target);
                    return;

        }

        // Any kind other than 0, 1 or 2 throws NullPointerException.
        throw null;
    }

    public SettingsObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
