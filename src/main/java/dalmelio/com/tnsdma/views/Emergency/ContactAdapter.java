/*
 * Binds a list of ContactPerson entries to card rows in a RecyclerView. The untyped
 * RecyclerView.Adapter overrides delegate to the typed createHolder and bindHolder, which inflate
 * R.layout.card_contact and copy name, phone and extension into the holder's three text views. The
 * adapter keeps a reference to the list it is given, so getItemCount and bindHolder read that list
 * directly.
 */
package dalmelio.com.tnsdma.views.Emergency;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.ContactPerson;

public class ContactAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ContactPerson> contacts;
    int sessionTimeout=60*100000;

    public ContactAdapter(Context context, List<ContactPerson> contacts) {
        this.context = context;
        this.contacts = contacts;

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so a null list passed to the constructor throws here.
        return contacts.size();
    }

    public ContactViewHolder createHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the card layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_contact, viewGroup, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns ContactViewHolder instances
        // from createHolder.
        bindHolder((ContactViewHolder) holder, i);
    }

    public void bindHolder(ContactViewHolder viewHolder, int i) {

        final ContactPerson contact = contacts.get(i);
        viewHolder.personName.setText(contact.getName());
        viewHolder.phoneText.setText(contact.getPhone());
        viewHolder.extensionText.setText(contact.getExtension());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        protected TextView personName;
        protected TextView extensionText;
        protected TextView phoneText;
        public ContactViewHolder(View itemView) {
            super(itemView);
            personName = ButterKnife.findById(itemView, R.id.person_name);
            // The extension is shown in the view with id name_mobile, and the phone in the view
            // with id name_phone.
            extensionText = ButterKnife.findById(itemView, R.id.name_mobile);
            phoneText = ButterKnife.findById(itemView, R.id.name_phone);

        }
    }
}
