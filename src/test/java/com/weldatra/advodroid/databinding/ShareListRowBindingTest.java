package com.weldatra.advodroid.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.hfic.android.googleplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareListRowBindingTest {

    /** The row layout inflates to its binding, shows the bound item and hands it to the callback on a tap. */
    @Test
    public void inflatedRowBindsDataAndPassesItToCallback() {
        ShareListRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.share_list_row, null, false);
        ShareDataModel item = new ShareDataModel("Mail", null);
        List<Object> taken = new ArrayList<>();
        assertTrue(binding.setVariable(BR.data, item));
        binding.setCallback(taken::add);
        binding.executePendingBindings();

        assertEquals("Mail", binding.text.getText().toString());
        binding.image.performClick();
        assertEquals(1, taken.size());
        assertSame(item, taken.get(0));
    }
}
