/*
 * Shows a consent dialog whose message links to the user agreement and the privacy policy, and
 * reports the user's choice through PrivacyListener. showIfFirstLaunch reads a flag from the
 * "LuckyPrivacy" preferences and shows the dialog while that flag is still true. Agreeing writes
 * the flag as false, so the dialog stops appearing; disagreeing leaves it set. onCreate finds the
 * views, builds the linked message and wires the buttons, in that order, and show rebuilds the
 * message once the dialog is displayed.
 */
package airplane.simulator.feiji.view;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.activty.PrivacyActivity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PrivacyDialog extends Dialog {

    /**
     * Both button handlers call this without a check, so it must be non-null before the user can
     * click.
     */
    public PrivacyListener listener;
    private Button negativeButton;
    private Button positiveButton;
    private TextView messageView;

    public interface PrivacyListener {
        void onAgree();
        void onDisagree();
    }

    public PrivacyDialog(@NonNull Context context, PrivacyListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Together with the next call, this stops the back key and outside taps from closing the
        // dialog, leaving the two buttons as the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // initViews must come first because it assigns messageView and the buttons, which
        // setupPrivacyText and bindClickListeners dereference.
        initViews();
        setupPrivacyText();
        bindClickListeners();
    }

    private void initViews() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);
        messageView = findViewById(R.id.message);
        TextView tvAppVersion = findViewById(R.id.tv_app_version);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");

        //用户协议
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The terms span passes 1 to PrivacyActivity.start and the privacy span passes 0,
                // so both links open the same activity with different arguments.
                PrivacyActivity.start(getContext(),1);
            }
        };

        //隐私政策
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(),0);
            }
        };

        // 设置文本的相应部分为可点击
        spannableBuilder.setSpan(termsSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets are character indices into the message. 《 sits at 8, so 9 to 13 covers the four
        // characters of 用户协议. 》和《 fill 13 to 15, so 16 to 20 covers 隐私政策. Editing the text means
        // recomputing both ranges and the matching colour ranges.
        spannableBuilder.setSpan(privacySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableBuilder);

        // 设置文本颜色为蓝色
        ForegroundColorSpan blueSpanPrivacy = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(blueSpanPrivacy, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would only look blue and not respond.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableBuilder);
    }

    /**
     * 设置隐私政策文本
     */
    private void setupPrivacyText() {
        // Builds a fresh builder on each call, so the calls from onCreate and show replace the
        // message instead of stacking spans on old text.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");

        //用户协议
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(),1);
            }
        };

        //隐私政策
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(),0);
            }
        };

        // 设置文本的相应部分为可点击
        spannableBuilder.setSpan(termsSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(privacySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableBuilder);

        // 设置文本颜色为蓝色
        ForegroundColorSpan blueSpanPrivacy = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(blueSpanPrivacy, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //缺一不可,因此要设置一个 TextView 的一个属性：
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableBuilder);
    }

    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners() {

        positiveButton.setOnClickListener(this::onPositiveClick);
        negativeButton.setOnClickListener(this::onNegativeClick);
    }

    private void onPositiveClick(View v) {
        // Saves the consent before notifying the listener, so a listener that calls
        // showIfFirstLaunch again already sees false and gets no second dialog.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("first", false)
                .apply();
        listener.onAgree();
        dismiss();
    }

    private void onNegativeClick(View v) {
        // Writes nothing to preferences, so the next showIfFirstLaunch call shows the dialog
        // again.
        listener.onDisagree();
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // On a new dialog, super.show runs onCreate first, which assigns messageView. That is why
        // this call must come after super.show and not before it.
        setupPrivacyText();
    }

    /**
     * Returns whether it showed the dialog. The flag defaults to true when absent, so every call
     * returns true and shows a dialog until the user agrees.
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyListener listener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, listener).show();
        }
        return first;
    }
}
