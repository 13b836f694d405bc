/*
 * Shows countries as a single-choice list and reports the chosen one to a listener. Selection
 * lives in two fields. onBindViewHolder reads selectedPosition to give each row its selected or
 * plain look, and selectCountry restyles selectedHolder directly when a new row is tapped. A tap
 * first resets the previous holder and asks for its row to be rebound. It then notifies the
 * listener, styles the tapped holder and records its position. setListener must be called before
 * any row is tapped.
 */
package nortetor.app.view.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import nortetor.app.Resources2
import nortetor.app.databinding.CountryCodeListItemBinding
import nortetor.app.model.entity.CountryItem

class CountryCodeAdapter(context: Context, countryList: ArrayList<CountryItem>): RecyclerView.Adapter<CountryCodeAdapter.CountryViewHolder>()  {

    val context: Context = context
    var countries: ArrayList<CountryItem> = countryList
    /**
     * The last holder given the selected look. It may since have been recycled to show another
     * row.
     */
    private var selectedHolder: CountryViewHolder? = null
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * This is lateinit, so a tap before setListener throws on access.
     */
    lateinit var countryListener : CountryCodeListener

    interface CountryCodeListener {

        /**
         * Receives the tapped country's key, its raw VALUE text (not the parsed form shown in the
         * row) and its code.
         */
        fun onCountrySelected(ccKey: Int, ccName: String, ccCode: Int)
    }

    inner class CountryViewHolder(val binding: CountryCodeListItemBinding) : RecyclerView.ViewHolder(binding.root)
    {

    }

    fun setListener(listener: CountryCodeListener) {
        countryListener = listener
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeAdapter.CountryViewHolder {
        val binding = DataBindingUtil.inflate<CountryCodeListItemBinding>(LayoutInflater.from(parent.context),
            Resources2.Layouts.country_code_list_item, parent, false)
        return CountryViewHolder(binding!!)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: CountryCodeAdapter.CountryViewHolder, position: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // Country names are HTML. The mode flag is only passed from API 24 on, and older
            // releases use the single-argument form.
            holder.binding.countryNameText.text =
                Html.fromHtml(countries[position].VALUE, Html.FROM_HTML_MODE_LEGACY)
        else
            holder.binding.countryNameText.text = Html.fromHtml(countries[position].VALUE)

        // A reused holder takes the selected or unselected look of the row it now shows.
        val selected = position == selectedPosition
        holder.binding.root.background = context.getDrawable(if (selected) Resources2.Drawables.theme_bg else Resources2.Drawables.grey_rectangle)
        holder.binding.radioButton.setImageResource(if (selected) Resources2.Drawables.ic_radio_on else Resources2.Drawables.ic_unselect_circle)
        holder.binding.countryNameText.setTextColor(context.resources.getColor(if (selected) Resources2.Colors.white else Resources2.Colors.black))
        // Keeps the holder reference current when the selected row is bound into a different
        // holder after scrolling.
        if (selected) selectedHolder = holder

        // The listener captures the position this row was bound with.
        holder.binding.root.setOnClickListener {
            selectCountry(position, holder, it)
        }
    }

    fun selectCountry(position: Int, holder: CountryViewHolder, view: View) {
        if( selectedHolder != null) {
            selectedHolder?.binding?.root?.background = context.getDrawable(Resources2.Drawables.grey_rectangle)
            selectedHolder?.binding?.radioButton?.setImageResource(Resources2.Drawables.ic_unselect_circle)
            // The old holder's current adapter position is used, not the stored index, so
            // notifyItemChanged rebinds whichever row that holder now shows. By the time that row
            // rebinds, selectedPosition already holds the new choice, so it gets the plain look.
            // Example: with row 1 selected and row 4 tapped, row 1 is notified, selectedPosition
            // becomes 4, and row 1 rebinds unselected.
            selectedPosition = selectedHolder!!.bindingAdapterPosition
            selectedHolder?.binding?.countryNameText?.setTextColor(context.resources.getColor(Resources2.Colors.black))
            notifyItemChanged(selectedPosition)
        }

        countryListener.onCountrySelected(countries[position].COUNTRYKEY, countries[position].VALUE , countries[position].CCODE )

        // The tapped holder is restyled directly rather than through notifyItemChanged, so the
        // change shows at once.
        holder?.binding?.root?.background = context.getDrawable(Resources2.Drawables.theme_bg)
        // Holders are reused by RecyclerView, so this holder may later be bound to a different
        // country; onBindViewHolder then gives it that country's look.
        selectedHolder = holder
        selectedPosition = position

        holder?.binding?.radioButton?.setImageResource(Resources2.Drawables.ic_radio_on)
        holder?.binding?.countryNameText?.setTextColor(context.resources.getColor(Resources2.Colors.white))
    }
}
