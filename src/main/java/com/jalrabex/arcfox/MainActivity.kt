/*
 * Sets up a login screen with a list of car items, and shows the reporting SDK's callbacks as
 * short toasts. onCreate inflates the layout and registers the activity as the SDK listener before
 * starting the SDK. It then wires the radio group, the pick button and a vertical RecyclerView
 * whose adapter gets the items list. The SDK's results come back through onShared.
 */
package com.jalrabex.arcfox

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import login.CarItem
import app.login.CarListAdapter
import app.login.LoginClickHandler
import login.RadioCheckListener
import com.report.base.ArcReportSDK
import com.report.util.ShareListener

class MainActivity : AppCompatActivity(), ShareListener {
    private var username: String? = null
    private var password: String? = null
    var productCode: String = "N60"
    private lateinit var recycler: RecyclerView
    private lateinit var pickButton: Button
    lateinit var userInput: EditText
    lateinit var passwordInput: EditText
    private var items: ArrayList<CarItem> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pick_up_activity)
        // Registered before initSdk, so the activity is already the listener when initialization
        // runs.
        ArcReportSDK.setListener(this)
        ArcReportSDK.initSdk(this)
        pickButton = findViewById(R.id.btn_pick)
        userInput = findViewById(R.id.et_user)
        passwordInput = findViewById(R.id.et_password)
        val mRadioGp = findViewById<RadioGroup>(R.id.radiogp)
        mRadioGp.setOnCheckedChangeListener(RadioCheckListener(this))
        pickButton.setOnClickListener(LoginClickHandler(this,defaultIndex))
        recycler = findViewById(R.id.info_rec)
        recycler.adapter = CarListAdapter(this, items)
        recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun onShared(code: Int, message: String?) {
        // A null message is rendered by the string template as the text null, so code 0 with no
        // message shows "0 null".
        Toast.makeText(this, "$code $message", Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * JvmField makes this a static field on MainActivity for Java callers; its value 0 is
         * handed to LoginClickHandler.
         */
        @JvmField
        val defaultIndex = 0
    }
}
