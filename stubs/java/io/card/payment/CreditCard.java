// Stand-in for card.io's CreditCard (io.card.payment), the result of a camera card scan. The scanner
// stand-in scans no card, so none is ever made by it; the class carries what a scan result holds.
package io.card.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCard implements Parcelable {

	public String cardNumber;
	public int expiryMonth = 0;
	public int expiryYear = 0;
	public String cvv;
	public String postalCode;

	public CreditCard() {
	}

	/** The number in groups of four digits, e.g. "4111 1111 1111 1111". */
	public String getFormattedCardNumber() {
		if (cardNumber == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < cardNumber.length(); i++) {
			if (i > 0 && i % 4 == 0)
				sb.append(' ');
			sb.append(cardNumber.charAt(i));
		}
		return sb.toString();
	}

	public boolean isExpiryValid() {
		return expiryMonth >= 1 && expiryMonth <= 12 && expiryYear > 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cardNumber);
		dest.writeInt(expiryMonth);
		dest.writeInt(expiryYear);
		dest.writeString(cvv);
		dest.writeString(postalCode);
	}

	public static final Parcelable.Creator<CreditCard> CREATOR = new Parcelable.Creator<CreditCard>() {
		@Override
		public CreditCard createFromParcel(Parcel source) {
			CreditCard card = new CreditCard();
			card.cardNumber = source.readString();
			card.expiryMonth = source.readInt();
			card.expiryYear = source.readInt();
			card.cvv = source.readString();
			card.postalCode = source.readString();
			return card;
		}

		@Override
		public CreditCard[] newArray(int size) {
			return new CreditCard[size];
		}
	};
}
