/*
 * Shows each string of a duration list as a row in a RecyclerView and reports the tapped row's
 * index through the callback. Rows are inflated from a view binding, and each bind sets both the
 * text and the click listener.
 */
package evvelin.features.ats.ui.editInterview.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import evvelin.features.ats.databinding.ItemInterviewDurationBinding

class InterviewDurationAdapter(
    private val durationsList: ArrayList<String>,
    private val callbackInterface: (Int) -> Unit
) : RecyclerView.Adapter<InterviewDurationAdapter.DurationHolder>() {

    inner class DurationHolder(private val binding: ItemInterviewDurationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        
        fun bind(duration: String, position: Int) {
            binding.textInterviewDuration.text = duration
            // The listener captures the position passed at bind time, so the callback receives the
            // durationsList index the row was last bound to.
            binding.root.setOnClickListener {
                callbackInterface.invoke(position)
            }
        }
    }

    override fun onBindViewHolder(holder: DurationHolder, position: Int) {
        holder.bind(durationsList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DurationHolder {
        return DurationHolder(
            ItemInterviewDurationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = durationsList.size
}
