/*
 * Shows the registration choice screen and, through three ButterKnife click handlers, opens the
 * volunteer form, the public grievance form (both RegistrationActivity with different extras) or
 * NgoActivity.
 */
package dalmelio.com.tnsdma.views.Register;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class Register_Head_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register__head_);
        ButterKnife.bind(this);

    }
    /**
     * The two form entries differ only in their extras: the first argument becomes the
     * registration type and the second the title that picks the action bar text.
     */
    @OnClick(R.id.volnter_registrer)
    public void onClickvolunter(){
        startActivity(RegistrationActivity.createIntent(this, "_register_volunter","volunter"));
    }
    @OnClick(R.id.grevence_layout)
    public void onClickgrevence(){
        startActivity(RegistrationActivity.createIntent(this, "registerngo","grevence"));
    }
    @OnClick(R.id.ngo_reg_linear)
    public void onClickNgo(){
        startActivity(new Intent(this,NgoActivity.class));
    }
}
