/*
 * Shows the tuner screen by inflating a data-bound layout and handing it a view model shared at
 * activity scope plus the host activity's navigation controller. A button in the layout slides a
 * separate pitch-pipe fragment in or out. Injection runs in onAttach, before the view model is
 * first used when the view is built. The companion's binding adapters let the layout set fonts,
 * heights, colors and visibility from binding expressions.
 */
package com.cyvonex.pitch.ui.tuner

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.cyvonex.pitch.R
import com.cyvonex.pitch.databinding.FragmentTunerBinding
import com.cyvonex.pitch.ui.MainActivity

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import uk.co.chrisjenx.calligraphy.TypefaceUtils

class TunerFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity asking the same provider get
     * this instance. It is lazy so it is only built once viewModelFactory has been injected in
     * onAttach.
     */
    private val tunerViewModel: TunerViewModel by lazy {
        ViewModelProviders.of(activity, viewModelFactory)
                .get(TunerViewModel::class.java)
    }

    private lateinit var compositeDisposable: CompositeDisposable
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment object is kept across configuration changes, so its already-created view
        // model reference survives them too.
        this.retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<FragmentTunerBinding>(inflater, R.layout.fragment_tuner, container, false)
        binding.viewModel = tunerViewModel

        // This cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        binding.navigation = (activity as MainActivity).navigationController

        binding.togglePitchPipe.setOnClickListener(View.OnClickListener{
            // Looked up on every click from the activity's fragment manager by the layout id,
            // rather than held in a field.
            val pitchPipe = activity!!.supportFragmentManager.findFragmentById(R.id.pitchpipe_fragment)

            //Transition Layout -- fade out --
            TransitionManager.beginDelayedTransition(
                binding.wholeView
            )
            val fragTransaction = activity!!.supportFragmentManager.beginTransaction()
            // The same enter/exit pair is given for pop as well: showing uses the up animation and
            // hiding uses the down one.
            fragTransaction.setCustomAnimations(R.anim.bottom_up, R.anim.bottom_down, R.anim.bottom_up, R.anim.bottom_down)

            //Toggle PitchPipe visibility
            if(pitchPipe.isHidden){
                fragTransaction.show(pitchPipe)
            } else {
                fragTransaction.hide(pitchPipe)
            }

            fragTransaction.commit()
        })

        return binding.root
    }

    override fun onAttach(context: Context?) {
        // Injects before super.onAttach so viewModelFactory is set before anything in the
        // lifecycle can read tunerViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        compositeDisposable.apply { if (!isDisposed) dispose() }
    }


    companion object {
        //Binding Adapter to Set Typeface
        @JvmStatic
        @BindingAdapter("typeface")
        fun setTypeface(textView: TextView, fontName: String) {
            // fontName is treated as a path inside the app's assets, not as a resource name.
            val typeface: Typeface = TypefaceUtils.load(textView.context.assets, fontName)
            textView.typeface = typeface
        }

        //Binding Adapter to Set Height, scaled by the display's scaled density
        @JvmStatic
        @BindingAdapter("layoutHeight")
        fun setLayoutHeight(view: View, height: Int) {
            val displayMetrics = view.context.resources.displayMetrics
            val params = view.layoutParams
            // Scaled density includes the user's font-size setting, so the view grows with text
            // size. For example, 48 at scaledDensity 2.0 gives 96 px, and 45 at 1.5 gives 67.5,
            // truncated to 67.
            params.height = (height * displayMetrics.scaledDensity).toInt()
            view.layoutParams = params
        }

        //BindingAdapter to SetBackgroundColor
        @JvmStatic
        @BindingAdapter("backgroundColor")
        fun setBackgroundColor(view: View, colorId: Int){
            // colorId is a color resource id, not a color value, and it is resolved against the
            // view's theme.
            val color = ResourcesCompat.getColor(view.resources, colorId, view.context.theme)
            view.setBackgroundColor(color)
        }

        //BindingAdapter to SetTextColor
        @JvmStatic
        @BindingAdapter("forgroundColor")
        fun setForegroundColor(textView: TextView, colorId: Int){
            val color = ResourcesCompat.getColor(textView.resources, colorId, textView.context.theme)
            textView.setTextColor(color)
        }

        //BindingAdapter to tint an image with a color filter
        @JvmStatic
        @BindingAdapter("forgroundColor")
        fun setForegroundColor(imageView: ImageView, colorId: Int){
            // Shares the "forgroundColor" attribute with the TextView adapter. Binding picks the
            // adapter by view type, so images get a color filter instead of a text color.
            val color = ResourcesCompat.getColor(imageView.resources, colorId, imageView.context.theme)
            imageView.setColorFilter(color)
        }

        @JvmStatic
        @BindingAdapter("visible")
        fun setVisible(view: View, visible: Boolean){
            // INVISIBLE keeps the view's space in the layout, so hiding it does not shift its
            // siblings.
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }


    }
}
