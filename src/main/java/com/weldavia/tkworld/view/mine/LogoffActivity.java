/*
 * Wires a cancel button that just closes the activity, and a confirm button. Only when the agree
 * box is ticked does the confirm button clear the NB_FIRST_START preferences, start a background
 * thread that empties the database's tables, and close every activity in the task.
 */
package com.weldavia.tkworld.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.dao.AppDatabase;
import com.weldavia.tkworld.databinding.ActivityLogoffBinding;

/**
 * Log off: once the user ticks the box, the stored user and the app's database are cleared and
 * the app closes, so the next start signs up again from the agreement dialog.
 */
public class LogoffActivity extends AppCompatActivity {

    private ActivityLogoffBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogoffBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.dialogLogOffCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.dialogLogOffStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is checked on each press; an unticked press only shows a hint and
                // changes nothing.
                if (!binding.dialogLogOffAgree.isChecked()) {
                    Toast.makeText(LogoffActivity.this, "请先勾选同意注销", Toast.LENGTH_SHORT).show();
                    return;
                }
                // apply writes the cleared preferences in the background, while the in-memory copy
                // is empty at once.
                getSharedPreferences("NB_FIRST_START", MODE_PRIVATE).edit().clear().apply();
                final AppDatabase db = AppDatabase.getInstance(getApplicationContext());
                // Room rejects clearAllTables on the main thread, so it runs on its own thread.
                // The thread is not awaited, so the activities may close before it ends.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        db.clearAllTables();
                    }
                }).start();
                Toast.makeText(LogoffActivity.this, "账号已注销", Toast.LENGTH_SHORT).show();
                finishAffinity();
            }
        });
    }
}
