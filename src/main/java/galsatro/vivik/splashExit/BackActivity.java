package galsatro.vivik.splashExit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import galsatro.vivik.R;
import galsatro.vivik.StartActivity;
import galsatro.vivik.splashExit.adapter.AppList_Adapter_splash1;

/**
 * The exit screen that back on the splash opens. It shows the splash's "more apps" grid from
 * StartActivity's shared lists; Yes leaves the app, No goes back to the splash.
 */
public class BackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        RecyclerView app_list = (RecyclerView) findViewById(R.id.grid_More_Apps);
        app_list.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        app_list.setAdapter(new AppList_Adapter_splash1(this, StartActivity.listUrl,
                StartActivity.listIcon, StartActivity.listName));

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and the splash below it.
                finishAffinity();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
