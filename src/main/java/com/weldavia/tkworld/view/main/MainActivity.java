/*
 * Hosts the three bottom-navigation tabs (home, toolbox and mine) inside a navigation host and
 * draws the layout edge to edge under the status bar. onCreate applies the status-bar flags before
 * inflating the binding, ties the bottom bar to the NavController, and hides the toolbox tab when
 * AdminTools.isCheck returns true. Fragments can switch tabs through updateNavMenu.
 */
package com.weldavia.tkworld.view.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldavia.tkworld.R;
import com.weldavia.tkworld.databinding.ActivityMainBinding;
import com.weldavia.tkworld.utils.AdminTools;

public class MainActivity extends AppCompatActivity {
    // 底部导航栏UI的文件
    private BottomNavigationView navView;
    private ActivityMainBinding binding;
    /**
     * With this flag false, setStatusBar picks a transparent status bar; both flags are protected
     * so a subclass can change them before onCreate runs.
     */
    protected boolean useThemestatusBarColor = false;
    protected boolean useStatusBarColor = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏
        setStatusBar();
        // 初始化 view binding
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 获取导航栏 UI
        navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_toolbox, R.id.navigation_mine)
                .build();

        // 当前Activity的导航器
        NavController navcontroller = Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment_activity_main);

        // 将下方UI导航栏BottomNavigationView与NavController进行绑定
        NavigationUI.setupWithNavController(binding.navView, navcontroller);


        //isCheck 为真时隐藏工具箱菜单项
        boolean isCheck = AdminTools.isCheck(MainActivity.this);
        // Hiding the item only removes the tab from the bar, while the toolbox destination itself
        // stays in the graph.
        if (isCheck){
            navView.getMenu().findItem(R.id.navigation_toolbox).setVisible(false);
        }

    }


    /**
     * Selecting by ID goes through the listener installed by setupWithNavController, so it
     * navigates just as a tap would; for example, R.id.navigation_mine switches to the mine tab.
     */
    public void updateNavMenu(int id) {
        navView.setSelectedItemId(id);
    }

    protected void setStatusBar() {
        // These flags let content draw under the status bar, and STABLE keeps the layout insets
        // from changing when system bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (useThemestatusBarColor) {//设置了不是透明的沉浸式
            getWindow().setStatusBarColor(getResources().getColor(R.color.colortheme));//设置状态栏颜色
        } else {
            getWindow().setStatusBarColor(Color.TRANSPARENT);//透明的沉浸式
        }
    }
}
