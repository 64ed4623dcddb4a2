package de.norneza;

/**
 * Java Native Interface
 */
public final class Jni {
	static {
		// load native library
		System.loadLibrary("mt6573core_test");
	}
	
	// initialization status
	private static int initStatus = -1;
	// flag if initialization has been done
	private static boolean initialized = false;
	// cached copy of the current clock step
	private static int currentClock = 0;
	
	/**
	 * Get the maximum clock step.
	 */
	public static int getMaxClock() {
		// Every public getter checks initStatus first. Step queries return -1 and value queries
		// return 0 when initialization failed, so native code is not reached.
		return (initStatus == 0 ? lGMCS() : -1);
	}
	
	/**
	 * Access the current clock stepping of CPUFreq.
	 */
	public static int getCurrentClock() {
		return (initStatus == 0 ? lGCCS() : -1);
	}
	
	/**
	 * Get the corresponding frequency for a given clock setting.
	 */
	public static int getFrequencyForStep(int clock) {
		return (initStatus == 0 ? lGF(clock) : 0);
	}
	
	/**
	 * Access the currently used frequency.
	 */
	public static int getCurrentFrequency() {
		return (initStatus == 0 ? lGCF() : 0);
	}
	
	/**
	 * Apply the given values for clock and voltage. When the clock is lowered it is set
	 * before the voltage, otherwise after it.
	 */
	public static void applySteps(int clock, int voltage) {
		// Does nothing unless initialization succeeded, and in that case currentClock is not
		// updated either.
		if (initStatus == 0) {
			if (clock < currentClock) {
				// lowering the clock: change the clock first
				setCurrentClock(clock);
				setVoltageSetting(voltage);
			} else {
				// An equal clock also takes this branch, so the voltage is written first.
				setVoltageSetting(voltage);
				setCurrentClock(clock);
			}
			// The cached value decides the order on the next call. After initialize it tracks only
			// steps applied through this method.
			currentClock = clock;
		}
	}
	
	// private set function for clock, only used through applySteps
	private static void setCurrentClock(int clock) {
		if (initStatus == 0) {
			lSCCS(clock);
		}
	}
	
	/**
	 * Get the maximum voltage step.
	 */
	public static int getMaxVoltage() {
		return (initStatus == 0 ? lGMVS() : -1);
	}
	
	/**
	 * Get the current voltage step.
	 */
	public static int getVoltageSetting() {
		return (initStatus == 0 ? lGCVS() : -1);
	}

	/**
	 * Set the desired voltage step; only used through applySteps.
	 */
	private static void setVoltageSetting(int voltage) {
		if (initStatus == 0) {
			lSCVS(voltage);
		}
	}
	
	/**
	 * Get the corresponding voltage for a given voltage step.
	 */
	public static int getVoltageForStep(int voltage) {
		return (initStatus == 0 ? lGV(voltage) : 0);
	}
	
	/**
	 * Access the currently used voltage.
	 */
	public static int getCurrentVoltage() {
		return (initStatus == 0 ? lGCV() : 0);
	}
		
	/**
	 * This method initializes the connection between the Java and the native Code
	 * once. All other methods only work if it returned 0.
	 */
	public static int initialize(final String sourceDir) {
		// lCH runs once per process. Later calls, even with another path, return the first status,
		// and a failed status is never retried.
		if (!initialized) {
			initStatus = lCH(sourceDir);
			initialized = true;
			// Reads the hardware step only if lCH returned 0. Otherwise currentClock becomes -1.
			currentClock = getCurrentClock();
		}		
		return initStatus;
	}
	
	/**
	 * Get the stored status value from initialization.
	 */
	public static int getInitStatus(){
		return initStatus;
	}
	
	/**
	 * Access the status of automatic voltage control.
	 */
	public static int getVoltageStatus() {
		// ControlTestMain enables voltage control only when this returns 0.
		return (initStatus == 0 ? lCRA() : -1);
	}
	

// native methods
	
	/**
	 * Initialize the native part with the given source path.
	 */
	private native static int lCH(final String sourcePath);
	
	/**
	 * Get the maximal clock step for CPUFreq.
	 */
	private native static int lGMCS();
	
	/**
	 * Get the current CPUFreq stepping.
	 */
	private native static int lGCCS();
	
	/**
	 * Get the current CPU-Voltage stepping.
	 */
	private native static int lGCVS();
	
	/**
	 * Get the maximal voltage step.
	 */
	private native static int lGMVS();
	
	/**
	 * Get the current CPU-frequency.
	 */
	private native static int lGCF();
	
	/**
	 * Check the automatic CPUVolt regulation.
	 */
	private native static int lCRA();
	
	/**
	 * Get the current CPU-Voltage.
	 */
	private native static int lGCV();
	
	/**
	 * Get the frequency for a clock stepping.
	 */
	private native static int lGF(int clock);
	
	/**
	 * Get the voltage for a voltage stepping.
	 */
	private native static int lGV(int voltage);
	
	/**
	 * Set the clock stepping.
	 */
	private native static void lSCCS(int clock);
	
	/**
	 * Set the voltage stepping.
	 */
	private native static void lSCVS(int voltage);
}
