package com.weldatra.advodroid.submitcontent.channelselection;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.ui.ViewModelFactory;

import javax.inject.Inject;

public class ChannelsSelectionActivity extends AppCompatActivity {
    @Inject
    public ViewModelFactory viewModelFactory;
}
