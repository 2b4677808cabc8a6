/*
 * Runs a seconds countdown that fills a progress bar, then marks the task finished, reports the
 * stored biz and data ids and notifies a listener. Callers set the total seconds and ids, then
 * call startTimer. pauseTimer cancels the running CountDownTimer, and resumeTimer starts a new one
 * from countDownRemainTime, which each tick keeps current. resetTimer returns all of this state to
 * its starting values. Every method first asks InstrumentAPI whether the companion flag supports
 * its key and, if so, passes the call to that flag and returns without running its own body.
 */
package com.alibaba.pictures.bricks.newpersongift

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.DurationFormatter
import unnamed.StringBuilderUtil2

class NewPersonGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
	private var newPersonGiftTaskListener: NewPersonGiftTaskListener? = null
	
	private var countDownTimer: CountDownTimer? = null
	/**
	 * Total countdown length in seconds; startTimer multiplies the remaining seconds by 1000 to
	 * get the timer's milliseconds.
	 */
	private var countDownTotalTime = 5L
	/**
	 * Seconds still to count; onTick keeps it current so a restart resumes from the last whole
	 * second shown, and setFinishStatus sets it to 0.
	 */
	private var countDownRemainTime = countDownTotalTime
	
	private var isFinished = false
	
	private var bizId: String? = null
	private var dataId: String? = null
	
	private val view: View = LayoutInflater.from(context).inflate(R.layout.bricks_new_person_gift_view, this, true)
	
	private val progressBar: NewPersonGiftProgressBar = view.findViewById<NewPersonGiftProgressBar>(R.id.progressBar)
	private val timerTV: TextView = view.findViewById<TextView>(R.id.timerTV)
	private val timerTV2: TextView = view.findViewById<TextView>(R.id.timerTV2)
	private val iconf: FrameLayout = view.findViewById<FrameLayout>(R.id.iconfont_xf_jiantoubig_you)
	
	/**
	 * Created lazily in onFinish and set back to null by resetTimer, so a run after a reset
	 * reports through a new helper.
	 */
	private var mNewPersonGiftRequestHelper: NewPersonGiftRequestHelper? = null
	
	/**
	 * Shows the finished label, fills the bar and reveals the arrow container, then calls the
	 * listener; startTimer also calls this when already finished, so the listener can be told more
	 * than once.
	 */
	private fun setFinishStatus() {
		if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
			`$surgeonFlag`?.`surgeon$dispatch`("11", this)
			return
		}
		setTextView("去领奖吧")
		progressBar.setProgress(100)
		countDownRemainTime = 0
		iconf.visibility = View.VISIBLE
		newPersonGiftTaskListener?.onFinish()
	}
	
	private fun setTextView(word: String) {
		if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
			`$surgeonFlag`?.`surgeon$dispatch`("9", this, word)
			return
		}
		timerTV.text = word
		timerTV2.text = word
	}
	
	fun getBizId(): String? {
		if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
			return `$surgeonFlag`?.`surgeon$dispatch`("3", this) as String?
		}
		return bizId
	}
	
	fun getDataId(): String? {
		if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
			return `$surgeonFlag`?.`surgeon$dispatch`("5", this) as String?
		}
		return dataId
	}
	
	fun isFinished(): Boolean {
		if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
			return `$surgeonFlag`?.`surgeon$dispatch`("1", this) as Boolean
		}
		return isFinished
	}
	
	fun pauseTimer() {
		if (InstrumentAPI.support(`$surgeonFlag`, "12")) {
			`$surgeonFlag`?.`surgeon$dispatch`("12", this)
			return
		}
		countDownTimer?.cancel()
	}
	
	fun resetTimer() {
		if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
			`$surgeonFlag`?.`surgeon$dispatch`("14", this)
			return
		}
		countDownTimer?.cancel()
		// Restores the full duration so the next startTimer counts from the top again.
		countDownRemainTime = countDownTotalTime
		setTextView("去领奖吧")
		progressBar.setProgress(0)
		iconf.visibility = View.GONE
		isFinished = false
		mNewPersonGiftRequestHelper = null
	}
	
	fun resumeTimer() {
		if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
			`$surgeonFlag`?.`surgeon$dispatch`("13", this)
			return
		}
		// Counts from countDownRemainTime rather than the total, continuing where pauseTimer left
		// off.
		startTimer()
	}
	
	fun setBizId(bizId: String?) {
		if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
			`$surgeonFlag`?.`surgeon$dispatch`("4", this, bizId)
			return
		}
		this.bizId = bizId
	}
	
	fun setCountDownTotalTime(countDownTotalTime: Long) {
		if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
			`$surgeonFlag`?.`surgeon$dispatch`("7", this, countDownTotalTime)
			return
		}
		this.countDownTotalTime = countDownTotalTime
		// Also resets the remaining time, but a timer already running keeps its own duration until
		// it is restarted.
		countDownRemainTime = countDownTotalTime
		
		val word = DurationFormatter.appendMillionDurationFormat(StringBuilderUtil2.createAppend("还需浏览"), this.countDownTotalTime, 's')
		setTextView(word)
	}
	
	fun setDataId(dataId: String?) {
		if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
			`$surgeonFlag`?.`surgeon$dispatch`("6", this, dataId)
			return
		}
		this.dataId = dataId
	}
	
	fun setFinished(isFinished: Boolean) {
		if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
			`$surgeonFlag`?.`surgeon$dispatch`("2", this, isFinished)
			return
		}
		this.isFinished = isFinished
	}
	
	fun setNewPersonGiftTaskListener(newPersonGiftTaskListener: NewPersonGiftTaskListener) {
		if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
			`$surgeonFlag`?.`surgeon$dispatch`("8", this, newPersonGiftTaskListener)
			return
		}
		this.newPersonGiftTaskListener = newPersonGiftTaskListener
	}
	
	fun startTimer() {
		if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
			`$surgeonFlag`?.`surgeon$dispatch`("10", this)
			return
		}
		// A finished view skips counting and goes straight to the finished display.
		if (isFinished) {
			setFinishStatus()
			return
		}
		// Cancels any earlier timer so two never tick at once.
		countDownTimer?.cancel()
		iconf.visibility = View.GONE
		countDownTimer = object: CountDownTimer(countDownRemainTime * 1000, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
					`$surgeonFlag`?.`surgeon$dispatch`("1", this, millisUntilFinished)
					return
				}
				// Integer division drops the partial second and the +1 rounds up: 4,200 ms left
				// gives 5 s, and 999 ms left gives 1 s.
				val remainSecond = millisUntilFinished / 1000 + 1
				val word = "还需浏览" + remainSecond + "s"
				setTextView(word)
				// Progress is the share already elapsed: with a 5 s total, 5 s remaining gives 0
				// and 1 s remaining gives 80.
				progressBar.setProgress(((1f - (remainSecond.toFloat() / countDownTotalTime)) * 100).toInt())
				countDownRemainTime = remainSecond
			}
			
			override fun onFinish() {
				if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
					`$surgeonFlag`?.`surgeon$dispatch`("2", this)
					return
				}
				// Set first so isFinished is already true when the report is sent and the listener
				// runs.
				setFinished(true)
				if (mNewPersonGiftRequestHelper == null) {
					mNewPersonGiftRequestHelper = NewPersonGiftRequestHelper()
				}
				mNewPersonGiftRequestHelper?.report(getBizId(), getDataId())
				setFinishStatus()
			}
		}.apply { this.start() }
	}
	
	companion object {
		@Transient
		private var `$surgeonFlag`: ISurgeon? = null
	}
	
}
