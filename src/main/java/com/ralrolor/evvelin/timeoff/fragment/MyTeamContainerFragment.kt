/*
 * Inflates its layout through FragmentMyteamContainerBinding in onCreateView and returns that
 * binding's root as the fragment view; it holds no state besides the binding.
 */
package com.ralrolor.evvelin.timeoff.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.filter.BaseFragment
import app.client.core.databinding.FragmentMyteamContainerBinding
import com.ralrolor.evvelin.R

class MyTeamContainerFragment : BaseFragment() {

    lateinit var binding: FragmentMyteamContainerBinding

    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The false argument leaves the root unattached, because the fragment manager adds the
        // returned view to the container itself.
        binding = FragmentMyteamContainerBinding.inflate(inflater, container, false)
        return binding.root
    }


    companion object {

        const val DEFAULT_INDEX: Int = 0
    }
}
