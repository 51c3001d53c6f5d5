/*
 * Builds and posts the app's status-bar notifications: one per note on the notes channel, plus a
 * single ongoing quick-note entry on its own low-importance channel. On Android 8.0 and later the
 * channels must be created before posting, since the builders only name them by id. Per-note
 * notifications key their content, delete and remove intents by the note's notification id, so
 * reposting a note replaces both the notification and its intents. Active notifications are read
 * back from the system so that reposting can be skipped unless a refresh is forced.
 */
@file:JvmName("NotificationsKt")

package app.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.model.Note
import com.ipaulpro.statusnotes.R
import com.ipaulpro.statusnotes.notif.NotificationReceiver
import com.ipaulpro.statusnotes.notif.QuickNoteReceiver
import com.ipaulpro.statusnotes.ui.main.note.NoteActivity
import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity
import timber.log.Timber
import java.util.Date

/**
 * The channel ids are shared by the builders, by channel creation and by the channel settings
 * screens, so they must stay in step.
 */
private const val CHANNEL_NOTES = "notif_channel_notes"
private const val CHANNEL_QUICK = "notif_channel_quick_note"
/**
 * Used both as the quick-note notification id and as its content intent request code.
 */
private const val NOTIFICATION_ID_QUICK = 11214
private const val KEY_QUICK_NOTE = "key_quick_note"

/**
 * Posts or replaces the notification for one note, keyed by notificationId. The tag becomes the
 * group key, so with the default value, notes that share an icon resource end up in one group.
 */
fun Context.showNoteNotification(
        id: Long?,
        icon: Int,
        title: String,
        body: String,
        notificationId: Int,
        createdAt: Date = Date(),
        tag: String? = icon.toString()
) {
    Timber.d("createNotification called with $id, $icon, $title, $body, $notificationId")

    // Only notes with a row id get a notification
    if (id == null) return

    // Both intents use notificationId as their request code, but one is an activity intent and the
    // other a broadcast, so they do not replace each other.
    val contentIntent = getNotifyIntent(id, notificationId)
    val deleteIntent = getDeleteIntent(id, notificationId)

    val context = this

    var subtext = body
    // An empty body shows a placeholder line when collapsed, while the expanded BigTextStyle below
    // still uses the raw body.
    if (subtext.isEmpty()) {
        subtext = context.getString(R.string.notif_edit_body)
    }

    val pref = PreferenceManager.getDefaultSharedPreferences(this)
    val shortcutKey = context.getString(R.string.settings_key_shortcut)
    // Privacy defaults to on, which marks the notification private so the lock screen hides its
    // content.
    val privacyEnabled = pref.getBoolean(context.getString(R.string.settings_key_notif_privacy), true)
    val themeKey = context.getString(R.string.settings_key_theme)
    val removeBtnEnabled = pref.getBoolean(context.getString(R.string.settings_key_remove_action), true)
    val sortPrefKey = context.getString(R.string.settings_key_note_list_sort)
    val filterPrefKey = context.getString(R.string.settings_key_note_list_filter)

    val builder = NotificationCompat.Builder(context, CHANNEL_NOTES)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(subtext)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .setWhen(createdAt.time)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setVisibility(if (privacyEnabled) NotificationCompat.VISIBILITY_PRIVATE else NotificationCompat.VISIBILITY_PUBLIC)
            .setGroup(tag)

    // With the remove action enabled the notification is made ongoing, so it cannot be swiped away
    // and the Remove button becomes the way to dismiss it.
    if (removeBtnEnabled) {
        builder.setOngoing(true)
        builder.addAction(newRemoveAction(context, id, notificationId))
    }

    val notification = builder.build()
    Timber.d("createNotification: $notification")
    // Notifying with an id that is already showing replaces that notification rather than adding a
    // second one.
    NotificationManagerCompat.from(this).notify(notificationId, notification)
}

/**
 * FLAG_CANCEL_CURRENT drops any earlier intent with the same request code, so the opened note id
 * always matches the latest post for that notification id.
 */
private fun Context.getNotifyIntent(noteId: Long, notificationId: Int): PendingIntent {
    val notifyIntent = NoteActivity.launcher.getLaunchIntent(this, noteId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    Timber.d("getNotifyIntent: $notifyIntent ${notifyIntent.extras}")
    return PendingIntent.getActivity(this, notificationId, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)
}

/**
 * Broadcast when the notification is cleared, carrying only the note id.
 */
private fun Context.getDeleteIntent(noteId: Long, notificationId: Int): PendingIntent {
    val intent = Intent(this, NotificationReceiver::class.java)
    intent.action = "statusnotes.intent.action.NOTIFICATION_REMOVED"
    intent.putExtra("statusnotes.intent.extra.NOTE_ID", noteId)
    Timber.d("getDeleteIntent: $intent ${intent.extras}")
    return PendingIntent.getBroadcast(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT)
}

/**
 * Carries both the note id and the notification id. It shares its request code with the delete
 * intent, but its different action keeps the two PendingIntents distinct.
 */
private fun newRemoveAction(context: Context, noteId: Long, notificationId: Int): NotificationCompat.Action {
    val label = context.getString(R.string.remove)
    val intent = Intent(context, NotificationReceiver::class.java)
    intent.action = "statusnotes.intent.action.REMOVE_NOTIFICATION"
    intent.putExtra("statusnotes.intent.extra.NOTE_ID", noteId)
    intent.putExtra("statusnotes.intent.extra.NOTIFICATION_ID", notificationId)
    Timber.d("getRemoveIntent: $intent ${intent.extras}")
    val removeIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT)
    return NotificationCompat.Action.Builder(R.drawable.ic_remove, label, removeIntent).build()
}

/**
 * The fixed request code means each call replaces the previous view-notes intent.
 */
private fun Context.getViewNotesIntent(): PendingIntent {
    val intent = Intent(this, NoteListActivity::class.java)
    intent.action = Intent.ACTION_PICK
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    Timber.d("getViewNotesIntent: $intent")
    return PendingIntent.getActivity(this, 11232, intent, PendingIntent.FLAG_CANCEL_CURRENT)
}

/**
 * Does nothing below 8.0. Creating a channel that already exists again leaves the importance and
 * sound the user chose intact.
 */
fun Context.createNotificationChannels() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        var name = getString(R.string.notif_channel_notes_name)
        var description = getString(R.string.notif_channel_notes_desc)
        val notesChannel = NotificationChannel(CHANNEL_NOTES, name, NotificationManager.IMPORTANCE_HIGH)
        notesChannel.description = description
        // The sound is cleared so note posts stay silent despite their high importance.
        notesChannel.setSound(null, null)

        name = getString(R.string.notif_channel_quick_name)
        description = getString(R.string.notif_channel_quick_desc)
        // Minimum importance and no badge keep the persistent quick-note entry unobtrusive.
        val quickChannel = NotificationChannel(CHANNEL_QUICK, name, NotificationManager.IMPORTANCE_MIN)
        quickChannel.description = description
        quickChannel.setShowBadge(false)

        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.createNotificationChannels(arrayListOf(notesChannel, quickChannel))
    }
}

/**
 * Maps each active notification id to its Notification, or returns null when the service or the
 * list is unavailable. Ids repeated under different tags collapse to the last one seen by toMap.
 */
fun Context.getActiveNotifications(): Map<Int, Notification?>? {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return null
    return (notificationManager.activeNotifications ?: return null).map { it.id to it.notification }.toMap()
}

/**
 * The channel settings screen exists only on 8.0 and later, so callers must check the SDK level
 * first.
 */
@TargetApi(Build.VERSION_CODES.O)
fun Context.openNotesChannelSettings() {
    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, CHANNEL_NOTES)
    startActivity(intent)
}

@TargetApi(Build.VERSION_CODES.O)
fun Context.openQuickNoteChannelSettings() {
    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, CHANNEL_QUICK)
    startActivity(intent)
}

/**
 * A null tag matches the untagged notify used when posting the quick note.
 */
fun Context.cancelQuickNoteNotification() {
    NotificationManagerCompat.from(this).cancel(null, NOTIFICATION_ID_QUICK)
}

/**
 * Unless forced, returns early when the quick note is already showing, so repeated calls do not
 * rebuild it.
 */
fun Context.showQuickNoteNotification(forceRefresh: Boolean = false) {
    if (!forceRefresh && getActiveNotifications()?.containsKey(NOTIFICATION_ID_QUICK) == true)
        return

    // Launches NoteActivity with a null note id.
    val contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID_QUICK,
            NoteActivity.launcher.getLaunchIntent(this, null), PendingIntent.FLAG_CANCEL_CURRENT)

    val builder = NotificationCompat.Builder(this, CHANNEL_QUICK)
            .setSmallIcon(R.drawable.ic_note_add)
            .setContentTitle(getString(R.string.notif_quick_title))
            .setContentText(getString(R.string.notif_quick_body))
            .setContentIntent(contentIntent)
            .setGroup(NOTIFICATION_ID_QUICK.toString())
            .setOngoing(true)
            .setShowWhen(false)
            .setColor(resources.getColor(R.color.colorPrimary, null))
            .setPriority(NotificationCompat.PRIORITY_MIN)

    // Android 7.0 and above: add an inline reply action
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val quickLabel = getString(R.string.notif_quick_action)

        // Key for the string that's delivered in the action's intent
        val remoteInput = RemoteInput.Builder(KEY_QUICK_NOTE)
                .setLabel(quickLabel)
                .build()

        // Passing false to setShowsUserInterface tells the system the reply is handled by the
        // broadcast without opening an activity.
        val action = NotificationCompat.Action.Builder(R.drawable.ic_add,
                quickLabel, getQuickNotePendingIntent())
                .addRemoteInput(remoteInput)
                .setShowsUserInterface(false)
                .build()
        builder.addAction(action)
    }

    val viewNotesLabel = getString(R.string.menu_view_notes)
    val viewNotesAction = NotificationCompat.Action.Builder(R.drawable.ic_view_list,
            viewNotesLabel, getViewNotesIntent()).build()
    builder.addAction(viewNotesAction)

    // Before Android 8.0, show the quick note icon as the large icon
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // The themed wrapper lets the vector resolve attributes from AppTheme.
        val vectorDrawable = ContextCompat.getDrawable(ContextThemeWrapper(this, R.style.AppTheme),
                R.drawable.ic_quick_note)

        // Convert the drawable to a bitmap
        var bmpDrawable: Bitmap? = null
        // If the drawable is missing, bmpDrawable stays null and the large icon is set to null.
        if (vectorDrawable != null) {
            val width = vectorDrawable.intrinsicWidth
            val height = vectorDrawable.intrinsicHeight

            if (vectorDrawable is BitmapDrawable) {
                if (width != vectorDrawable.intrinsicWidth || height != vectorDrawable.intrinsicHeight)
                    bmpDrawable = Bitmap.createScaledBitmap(vectorDrawable.bitmap, width, height, true)
                else
                    bmpDrawable = vectorDrawable.bitmap
            } else {
                // The bounds are saved because drawing at intrinsic size needs them changed on
                // this drawable instance for a moment.
                val oldBounds = vectorDrawable.bounds
                val left = oldBounds.left
                val top = oldBounds.top
                val right = oldBounds.right
                val bottom = oldBounds.bottom

                // ARGB_8888 keeps the drawable's transparency in the bitmap.
                bmpDrawable = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                vectorDrawable.setBounds(0, 0, width, height)
                vectorDrawable.draw(Canvas(bmpDrawable))

                // Restore the original bounds
                vectorDrawable.setBounds(left, top, right, bottom)
            }
        }
        builder.setLargeIcon(bmpDrawable)
    }

    val notification = builder.build()

    Timber.d("createQuickNotification: $notification")
    NotificationManagerCompat.from(this).notify(NOTIFICATION_ID_QUICK, notification)
}

/**
 * The request code is the millisecond clock truncated to an Int, so successive calls normally get
 * separate PendingIntents. The receiver's intent carries no extras of its own beyond the typed
 * reply the system adds.
 */
fun Context.getQuickNotePendingIntent(): PendingIntent? {
    return PendingIntent.getBroadcast(this, System.currentTimeMillis().toInt(),
            Intent(this, QuickNoteReceiver::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT)
}

/**
 * Matches notifications posted without a tag, such as those from showNoteNotification.
 */
fun Context.cancelNotification(notificationId: Int) {
    NotificationManagerCompat.from(this).cancel(null, notificationId)
}

/**
 * Returns the notification without posting it. Because the progress is indeterminate, the 100 and
 * 0 values are not shown.
 */
fun Context.createRestoreNotification(): Notification {
    return NotificationCompat.Builder(this, CHANNEL_NOTES)
            .setSmallIcon(R.drawable.ic_stat)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.notif_restore))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setProgress(100, 0, true)
            .build()
}

/**
 * Posts each enabled note, skipping those whose notificationId is already active unless
 * forceRefresh is set. For example, with notes on ids 3 and 5 and only 3 active, only 5 is posted.
 * If the active list cannot be read, every note is posted.
 */
fun Context.refreshNoteNotifications(
        enabledNotes: List<Note>,
        forceRefresh: Boolean) {

    val activeNotifications = getActiveNotifications()
    enabledNotes.forEach {
        val iconRes = it.getIconRes(this)
        val isActive = activeNotifications?.containsKey(it.notificationId) == true
        if (!forceRefresh && isActive)
            return@forEach

        showNoteNotification(
                it.rowId,
                iconRes,
                it.title,
                it.body,
                it.notificationId,
                it.createdAt)
    }
}
