/*
 * Hosts the tuner screen and keeps the tuner service wired to it. Dagger injection runs first,
 * then the fragments are set up, then the RECORD_AUDIO permission is checked. Once the permission
 * is held, the activity binds and starts TunerService. On connection, the damping settings from
 * the repository are pushed into the service's subjects, and the service's isValid and pitch
 * streams are copied into TunerViewModel. All of these subscriptions live in one composite, which
 * is cleared when the service disconnects and disposed in onDestroy.
 */
package com.cyvonex.pitch.ui

import android.Manifest
import android.arch.lifecycle.LifecycleRegistry
import android.arch.lifecycle.LifecycleRegistryOwner
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import com.cyvonex.pitch.R
import com.cyvonex.pitch.models.tuner.TunerRepository
import com.cyvonex.pitch.services.TunerService
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeViewModel
import com.cyvonex.pitch.ui.settings.SettingsViewModel
import com.cyvonex.pitch.ui.tuner.TunerViewModel

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class MainActivity : AppCompatActivity(), LifecycleRegistryOwner, HasSupportFragmentInjector {

    /**
     * Assigned only in onServiceConnected, so reading it before the service binds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tuner: TunerService

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var navigationController: NavigationController
    @Inject lateinit var repo: TunerRepository
    /**
     * Holds the lifecycle state that getLifecycle reports, so lifecycle-aware components can
     * observe this activity as a LifecycleRegistryOwner.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry

    /**
     * Kept so onDestroy can unbind the same connection. It stays uninitialized until
     * configureTunerService runs.
     */
    private lateinit var tunerServiceConnection: ServiceConnection
    // The tuner's subscriptions; the service's subjects would otherwise hold this activity after
    // it unbinds.
    private val tunerSubscriptions = CompositeDisposable()

    /**
     * Lazy because viewModelFactory is injected only in onCreate. ViewModelProviders returns the
     * same instance for this activity across configuration changes.
     */
    internal val tunerViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(TunerViewModel::class.java) }
    private val pitchPipeViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(PitchPipeViewModel::class.java) }
    private val settingsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java) }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * Wrapping the base context lets Calligraphy apply its font handling to every view this
     * activity inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any restored
        // fragment asks for supportFragmentInjector.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        Log.d("ACTIVITY", "onCreate")

        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_main)

        // Only on a fresh start; after recreation the fragment manager restores which fragments
        // were hidden.
        if (savedInstanceState == null) {

            val fragTransaction = supportFragmentManager.beginTransaction()
            fragTransaction.hide(supportFragmentManager.findFragmentById(R.id.pitchpipe_fragment))
            fragTransaction.commit()

            navigationController.navigateToHome()
        }

        // Without the permission, the service is configured later from onRequestPermissionsResult
        // instead.
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.RECORD_AUDIO)) {
            }

            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    MY_PERMISSIONS_GRANTED)
        } else {
            configureTunerService()
        }
    }
    private fun configureTunerService() {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                tuner = (service as TunerService.LocalBinder).service

                // Each settings emission, handled on the io scheduler, pushes three damping values
                // into the running service.
                tunerSubscriptions.add(repo.getTunerSettings()
                        .subscribeOn(Schedulers.io())
                        .subscribe(Consumer {
                            settings -> tuner.frequencyBufferCount.onNext(settings.damping.frequencyBufferSize)
                            tuner.smoothingBufferCount.onNext(settings.damping.smoothingBufferSize)
                            tuner.defaultSmoothing.onNext(settings.damping.smoothing)
                        }))

                // The service's outputs are copied straight into the view model, which the tuner
                // fragment reads.
                tunerSubscriptions.add(tuner.isValid.subscribe { isValid ->
                    tunerViewModel.isValid = isValid
                })
                tunerSubscriptions.add(tuner.pitch.subscribe { pitch ->
                    tunerViewModel.pitch = pitch
                })

                // The tuner is started only after the settings and output subscriptions are in
                // place.
                tuner.start()
            }
            override fun onServiceDisconnected(name: ComponentName?) {
                tuner.stop()
                tuner.pitch.onComplete()
                tuner.isValid.onComplete()
                // clear, unlike dispose, leaves the composite usable, so a later reconnection can
                // add new subscriptions.
                tunerSubscriptions.clear()
            }
        }
        tunerServiceConnection = connection

        Log.d("ACTIVITY", "configureService")
        val intent = Intent(this, TunerService::class.java)
        bindService(intent, connection, Context.BIND_ABOVE_CLIENT)
        // Starting the service as well as binding to it keeps it started after this activity
        // unbinds.
        application.startService(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The service is only bound once the audio permission has been granted
        if (::tunerServiceConnection.isInitialized) {
            unbindService(tunerServiceConnection)
            tunerSubscriptions.dispose()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == MY_PERMISSIONS_GRANTED) {
            // grantResults can be empty when the request is interrupted, so the check prevents an
            // index error.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                configureTunerService()
            } else {
                Toast.makeText(this, "We need to hear you play in order to tune you", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Request code matched in onRequestPermissionsResult to recognise the audio permission reply.
     */
    val MY_PERMISSIONS_GRANTED = 11234
}
