package unnamed;

import b.n.t;

import app.notification.NotificationsKt;

import com.ipaulpro.statusnotes.ui.main.settings.SettingsActivity;

import d.d.b.h;

/**
 * Observer shared by several settings values; kind fixes which reaction runs, and target must be a
 * SettingsActivity.
 */
public final class SettingsObserver<T> implements t {
    // Selects which settings change this observer reacts to.
    public final int kind;
    public final Object target;

    @Override public final void a(Object obj) {
        switch (kind) {
            case 0:
                Boolean visible = (Boolean) obj;
                // Rejects a null value before it is unboxed.
                h.a((Object) visible, "it");
                if (visible) {
                    // The boolean true shows the quick note notification, false cancels it.
                    NotificationsKt.showQuickNoteNotification((SettingsActivity) target, false, 2);
                    return;
                } else {
                    NotificationsKt.cancelQuickNoteNotification((SettingsActivity) target);
                    return;
                }
                // Kinds 1 and 2 both restart the notification service.
                case 1:
                    SettingsActivity.startNotificationServiceFrom((SettingsActivity) target);
                    return;
                case 2:
                    SettingsActivity.startNotificationServiceFrom((SettingsActivity) target);
                    return;

        }

        // Unknown kinds throw a NullPointerException.
        throw null;
    }

    public SettingsObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
