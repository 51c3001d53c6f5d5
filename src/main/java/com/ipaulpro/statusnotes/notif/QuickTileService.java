/*
 * Quick Settings tile that opens the note editor. Each time the tile becomes visible it is set to
 * the inactive state, and tapping it collapses the shade and starts NoteActivity through its
 * launcher.
 */
package com.ipaulpro.statusnotes.notif;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;

@TargetApi(Build.VERSION_CODES.N)
public final class QuickTileService extends TileService {
    
    @Override
    public void onStartListening() {
        super.onStartListening();
        Tile qsTile = this.getQsTile();
        if (qsTile != null) {
            // 1 is Tile.STATE_INACTIVE. updateTile is required because setState alone does not
            // refresh what the system shows.
            qsTile.setState(1);
            qsTile.updateTile();
        }
        
    }
    
    @Override
    public void onClick() {
        super.onClick();
        // startActivityAndCollapse also closes the notification shade, so the activity is visible
        // right away.
        this.startActivityAndCollapse(NoteActivity.NoteLauncher.getLaunchIntentWithFlags(NoteActivity.launcher, this, null, 2));
    }

}
