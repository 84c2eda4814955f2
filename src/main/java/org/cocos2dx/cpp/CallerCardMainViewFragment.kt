/*
 * Inflates the caller card layout through its generated view binding and returns its root as the
 * fragment's view, with no other behavior.
 */
package org.cocos2dx.cpp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.fenlatra.wedding.makeup.fashion.stylist.databinding.FragmentCallerCardMainViewBinding

class CallerCardMainViewFragment : Fragment() {
    private lateinit var binding: FragmentCallerCardMainViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater, not the parameter, and passes no container, so
        // the root is not attached here.
        binding = FragmentCallerCardMainViewBinding.inflate(layoutInflater)

        return binding.root
    }
}
