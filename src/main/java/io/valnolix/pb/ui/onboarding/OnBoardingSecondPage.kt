/*
 * Second onboarding page whose poster image moves sideways with the tilt of the device. initView
 * stores the image, then registers this fragment as an accelerometer listener at UI rate.
 * onSensorChanged turns each X reading into a horizontal offset, which one shared 200 ms animator
 * eases toward. onDestroyView removes the listener and relies on initView having already assigned
 * sensorManager.
 */
package io.valnolix.pb.ui.onboarding

import android.animation.ValueAnimator
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.ImageView

import androidx.fragment.app.viewModels

import io.valnolix.pb.core.base.BaseFragment
import io.valnolix.pb.databinding.ItemOnboardingSecondPageBinding

class OnBoardingSecondPage : BaseFragment<ItemOnboardingSecondPageBinding, OnBoardingViewModel>(),
  SensorEventListener {
  private val viewModel: OnBoardingViewModel by viewModels()

  private lateinit var imageViewBackground: ImageView
  /**
   * One animator serves every reading, so a new target cancels the running animation instead of
   * starting a second one beside it.
   */
  private val animatorX = ValueAnimator().apply { duration = 200L }

  private lateinit var sensorManager: SensorManager
  override fun initView() {
    imageViewBackground = binding.ivPoster
    sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    // On a device without an accelerometer no listener is registered and the image never moves.
    accelerometer?.also {
      sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    sensorManager.unregisterListener(this)
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

  override fun inflateViewBinding(): ItemOnboardingSecondPageBinding =
    ItemOnboardingSecondPageBinding.inflate(layoutInflater)

  // Shifts the background horizontally following the device tilt
  override fun onSensorChanged(event: SensorEvent?) {
    event?.let {
      if (it.sensor != null && it.sensor!!.type == Sensor.TYPE_ACCELEROMETER) {
        val x = it.values[0]
        // X-axis acceleration times 30 gives the offset in pixels, so a reading of 2.5 moves the
        // image to 75.
        val targetTranslationX = x * 30

        if (imageViewBackground.translationX != targetTranslationX) {
          animatorX.cancel()
          animatorX.setFloatValues(imageViewBackground.translationX, targetTranslationX)
          // Cleared before each add so that update listeners do not pile up across readings.
          animatorX.removeAllUpdateListeners()
          animatorX.addUpdateListener { animation ->
            imageViewBackground.translationX = animation.animatedValue as Float
          }
          animatorX.start()
        }
      }
    }
  }
}
