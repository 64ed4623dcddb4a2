/*
 * Main screen: it initializes the native layer and, only if that returns 0, wires two sliders for
 * clock and voltage steps, a boot checkbox and an apply button to listener classes that call back
 * into its package-visible fields and update methods. Labels show the value that the chosen step
 * maps to, while separate labels show the live value read back from native code. The applied flag
 * is shared: the slider listeners clear it, ApplyClickListener sets it, and BootCheckListener
 * refuses a tick while it is false.
 */
package de.norneza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import de.norneza.MTKControlTest.R;

public class ControlTestMain extends Activity {

	private Button applyButton;
	/**
	 * Stays -1 unless initialization succeeded; a 0 from the voltage check enables the voltage
	 * slider.
	 */
	private int controlStatus = -1;
	
	SeekBar frequencySeekBar;
	private TextView frequencyLabel;
	private TextView currentFrequencyLabel;
	
	SeekBar voltageSeekBar;
	private TextView voltageLabel;
	private TextView currentVoltageLabel;
	
	private ImageView advertImage;
	
	CheckBox bootCheckBox;
	
	/**
	 * Starts true so the boot box can be ticked before any slider is moved.
	 */
	boolean applied = true;
	
	/**
	 * Shows the frequency that the slider's selected step maps to, not the running frequency.
	 */
	final void updateFrequencyLabel() {
		int step = this.frequencySeekBar.getProgress();
		this.frequencyLabel.setText(Jni.getFrequencyForStep(step) + " " + getString(R.string.FUnit));
	}
	
	final void updateCurrentFrequency() {
		int current = Jni.getCurrentFrequency();
		this.currentFrequencyLabel.setText(current + " " + getString(R.string.FUnit));
	}
	
	final void updateVoltageLabel() {
		int step = this.voltageSeekBar.getProgress();
		this.voltageLabel.setText(Jni.getVoltageForStep(step) + " " + getString(R.string.VUnit));
	}
	
	/**
	 * Reads the live voltage from native code; called after applying so that the label reflects
	 * the new setting.
	 */
	final void updateCurrentVoltage() {
		int current = Jni.getCurrentVoltage();
		this.currentVoltageLabel.setText(current + " " + getString(R.string.VUnit));
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.mainactivity);        
        
        PackageManager manager = this.getPackageManager();
        ApplicationInfo info = null;
        try {
        	info = manager.getApplicationInfo(this.getPackageName(), 0);
        } catch (Exception e) {}
        
        // If this is nonzero, the views are never wired, so the fields above stay null and only
        // the dialog is shown.
        int initStatus = Jni.initialize(info.sourceDir);
        if (initStatus != 0) {
        	initStatus = Jni.getInitStatus();
    	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	    // The status is shown in hex; for example, -1 becomes ffffffff.
    	    builder.setMessage(String.format(getString(R.string.DlgNotSupportetMessage), Integer.toHexString(initStatus)))
    	    	   .setCancelable(false)
    	    	   .setNegativeButton(R.string.DlgOKBtn, new UnsupportedDialogListener(this));
    	    AlertDialog alert = builder.create();
    	    alert.show();  
        } else {
        	this.controlStatus = Jni.getVoltageStatus();
        	
        	this.currentFrequencyLabel = (TextView)findViewById(R.id.InfoCurrentFrequencyLabel);
        	
        	this.frequencyLabel = (TextView)findViewById(R.id.FFreqLabel);
        	this.frequencySeekBar = (SeekBar)findViewById(R.id.FSeekBar);
        	// Range and start position come from native code; the listener is attached after
        	// setProgress, so loading the initial values does not mark them unapplied.
        	this.frequencySeekBar.setMax(Jni.getMaxClock());
        	this.frequencySeekBar.setProgress(Jni.getCurrentClock());
        	this.frequencySeekBar.setOnSeekBarChangeListener(new FrequencySeekListener(this));
	        
	        this.currentVoltageLabel = (TextView)findViewById(R.id.InfoCurrentVoltageLabel);
            
        	this.voltageLabel = (TextView)findViewById(R.id.VVoltLabel);
        	this.voltageSeekBar= (SeekBar)findViewById(R.id.VSeekBar);
        	this.voltageSeekBar.setMax(Jni.getMaxVoltage());
        	this.voltageSeekBar.setProgress(Jni.getVoltageSetting());
        	this.voltageSeekBar.setEnabled(this.controlStatus == 0);	// seekBar enabled only if the regulation check returned 0
        	this.voltageSeekBar.setOnSeekBarChangeListener(new VoltageSeekListener(this));
        	        	
        	this.bootCheckBox = (CheckBox)findViewById(R.id.CheckBox_setOnBoot);
        	this.bootCheckBox.setClickable(true);
        	// Loaded before its listener is attached, so restoring the stored value does not save
        	// it again.
        	this.bootCheckBox.setChecked(Settings.loadStartOnBoot(this));
        	this.bootCheckBox.setOnCheckedChangeListener(new BootCheckListener(this));
        	
        	this.applyButton = (Button)findViewById(R.id.ButtonApply);
        	this.applyButton.setOnClickListener(new ApplyClickListener(this));
        	
        	this.advertImage = (ImageView)findViewById(R.id.imageView_advert);
        	this.advertImage.setOnClickListener(new AdvertClickListener(this));
        	
        	this.updateFrequencyLabel();
        	this.updateCurrentFrequency();
        	this.updateVoltageLabel();
        	this.updateCurrentVoltage();
        }
    }
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both known items open the same info activity with a different asset page; any item,
        // known or not, is reported as handled.
        switch (item.getItemId()) {
        case R.id.menuHelp: {
        	final Intent intent = new Intent(this, ControlTestInfoActivity.class);
        	intent.putExtra("content", "file:///android_asset/html/helppage.html");
        	this.startActivity(intent);
        	break;
        }
        case R.id.menuAbout: {
        	final Intent intent = new Intent(this, ControlTestInfoActivity.class);
        	intent.putExtra("content", "file:///android_asset/html/aboutpage.html");
        	this.startActivity(intent);
        	break;
        }
        default:
       	break;
        }
        return true;
    }
}
