/*
 * Shows a music picker with a local list on one tab and, on a second "More" tab, three online
 * category lists or a no-internet card. initView builds four MusicAdapters and wires them
 * together, then prepareData fills the three category lists from the global config and music data.
 * Each category's configured order puts it in one of the three slots. onResume redraws all four
 * lists, so it relies on initView having already assigned every lateinit adapter.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.MusicAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.DialogFragmentSelectMusicBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gConfigInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isNoInternet
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.MusicInfo

class SelectMusicDialogFragment : BaseDialogFragment<DialogFragmentSelectMusicBinding>() {

    private lateinit var mAdapter: MusicAdapter //Your Music Adapter.
    private lateinit var mAdapter1: MusicAdapter //Music items from online 1 Adapter.
    private lateinit var mAdapter2: MusicAdapter //Music items from online 2 Adapter.
    private lateinit var mAdapter3: MusicAdapter //Music items from online 3 Adapter.

    /**
     * Only prepareData fills these, by appending. The adapters receive shuffled copies, not these
     * lists themselves.
     */
    private val mList1 = mutableListOf<MusicInfo.DetailInfo>()
    private val mList2 = mutableListOf<MusicInfo.DetailInfo>()
    private val mList3 = mutableListOf<MusicInfo.DetailInfo>()

    override fun getBinding(): DialogFragmentSelectMusicBinding {
        return DialogFragmentSelectMusicBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Redraws every list on return to the dialog, since what the adapters show may have changed
     * while it was hidden.
     */
    override fun onResume() {
        super.onResume()
        mAdapter.notifyDataSetChanged()
        mAdapter1.notifyDataSetChanged()
        mAdapter2.notifyDataSetChanged()
        mAdapter3.notifyDataSetChanged()
    }

    override fun initView() {
        // This starting state matches the local-music tab: its list is shown, and the More area
        // and no-internet card are hidden.
        mBinding.recyclerView.visibility = View.VISIBLE
        mBinding.cardNoInternet.visibility = View.GONE
        mBinding.layoutMore.visibility = View.GONE

        //Set action for when clicking on tab.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only position 1 counts as the More tab. Any other position, or a null tab, shows
                // the local list.
                selectTab( tab?.position == 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {  }

            override fun onTabReselected(tab: TabLayout.Tab?) {  }
        })

        // Each adapter's callback redraws the other three lists, so a change made through any one
        // list also shows up in the rest.
        mAdapter = MusicAdapter( true){
            mAdapter1.notifyDataSetChanged()
            mAdapter2.notifyDataSetChanged()
            mAdapter3.notifyDataSetChanged()
        }
        mAdapter1 = MusicAdapter {
            mAdapter.notifyDataSetChanged()
            mAdapter2.notifyDataSetChanged()
            mAdapter3.notifyDataSetChanged()
        }
        mAdapter2 = MusicAdapter {
            mAdapter.notifyDataSetChanged()
            mAdapter1.notifyDataSetChanged()
            mAdapter3.notifyDataSetChanged()
        }
        mAdapter3 = MusicAdapter {
            mAdapter.notifyDataSetChanged()
            mAdapter1.notifyDataSetChanged()
            mAdapter2.notifyDataSetChanged()
        }
        mBinding.recyclerView.adapter = mAdapter
        // Only the local list is set here; the three category lists get their data in prepareData.
        mAdapter.setList(gMusicInfo.local_music)
        mBinding.recyclerView1.adapter = mAdapter1
        mBinding.recyclerView2.adapter = mAdapter2
        mBinding.recyclerView3.adapter = mAdapter3

        //Close dialog when clicking on close button.
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }

        prepareData()
    }

    /***
     * Prepare the Music Data to Show on screen.
     */
    private fun prepareData(){
        var cat1 = ""
        var cat2 = ""
        var cat3 = ""
        // The order value picks the slot: 0 goes to the first, 1 to the second and anything else
        // to the third. For example, orders 2, 0, 1 place piano/flute third, relaxing music first
        // and nature sounds second. If two categories share a value, their items merge in that
        // slot and the later title wins. A slot no category picks keeps an empty title and list.
        when(gConfigInfo.category_order.piano_flute_sound){
            0 -> {
                cat1 = gConfigInfo.category_title.piano_flute_sound
                mList1.addAll(gMusicInfo.piano_flute_sound)
            }
            1 -> {
                cat2 = gConfigInfo.category_title.piano_flute_sound
                mList2.addAll(gMusicInfo.piano_flute_sound)
            }
            else -> {
                cat3 = gConfigInfo.category_title.piano_flute_sound
                mList3.addAll(gMusicInfo.piano_flute_sound)
            }
        }
        when(gConfigInfo.category_order.relaxing_music){
            0 -> {
                cat1 = gConfigInfo.category_title.relaxing_music
                mList1.addAll(gMusicInfo.relaxing_music)
            }
            1 -> {
                cat2 = gConfigInfo.category_title.relaxing_music
                mList2.addAll(gMusicInfo.relaxing_music)
            }
            else -> {
                cat3 = gConfigInfo.category_title.relaxing_music
                mList3.addAll(gMusicInfo.relaxing_music)
            }
        }
        when(gConfigInfo.category_order.relaxing_sound_nature){
            0 -> {
                cat1 = gConfigInfo.category_title.relaxing_sound_nature
                mList1.addAll(gMusicInfo.relaxing_sound_nature)
            }
            1 -> {
                cat2 = gConfigInfo.category_title.relaxing_sound_nature
                mList2.addAll(gMusicInfo.relaxing_sound_nature)
            }
            else -> {
                cat3 = gConfigInfo.category_title.relaxing_sound_nature
                mList3.addAll(gMusicInfo.relaxing_sound_nature)
            }
        }
        mBinding.txtCategory1.text = cat1
        mBinding.txtCategory2.text = cat2
        mBinding.txtCategory3.text = cat3

        // shuffled returns a new list, so item order differs each time the dialog opens while the
        // stored lists keep their order.
        mAdapter1.setList(mList1.shuffled())
        mAdapter2.setList(mList2.shuffled())
        mAdapter3.setList(mList3.shuffled())
    }

    /**
     * Control on Recyclerviews, if you selected the More item.
     */
    private fun selectTab(isMore: Boolean){
        // Without a context, the device counts as online. The three assignments leave exactly one
        // view visible: the local list, the no-internet card or the More area.
        val isNoInternet = if(context != null) isNoInternet(context as Context, true) else false
        mBinding.recyclerView.visibility = if(!isMore) View.VISIBLE else View.GONE
        mBinding.cardNoInternet.visibility = if(isMore && isNoInternet) View.VISIBLE else View.GONE
        mBinding.layoutMore.visibility = if(isMore && !isNoInternet) View.VISIBLE else View.GONE
    }
}
